/*
 * Holds the arguments for a delete-by-default-field call, set once through the static create
 * factory. execute later hands them, with the Connection supplied by the caller, to
 * PersonDeleter.deleteByDataDefaultField. Any throwable from that call is rethrown untouched
 * through sneakyThrow, because execute declares no checked exceptions.
 */
package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.util.Transaction;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * Wraps {@link PersonDeleter#deleteByDataDefaultField} in a {@link Transaction}. Use
 * {@link #create(String, Log, List, Map, String)} to create an instance.
 */
final class DeleteByDataDefaultFieldTransaction implements Transaction {

  private final String defaultField;
  private final Log log;
  /**
   * The raw List and Map are stored as the references given to create, not copied, so changes the
   * caller makes before execute runs are seen by the deleter.
   */
  private final List people;
  private final Map params;
  private final String value;

  private DeleteByDataDefaultFieldTransaction(
      final String defaultField,
      final Log log,
      final List people,
      final Map params,
      final String value
  ) {
    this.defaultField = defaultField;
    this.log = log;
    this.people = people;
    this.params = params;
    this.value = value;
  }

  /** {@inheritDoc} */
  @Override
  public void execute(Connection connection) {
    try {
      PersonDeleter.deleteByDataDefaultField(
          this.defaultField, this.log, this.people, this.params, this.value, connection
      );
    } catch (Throwable thrown) {
      // sneakyThrow never returns normally; its RuntimeException return type only lets this line
      // use throw, so the compiler treats the catch branch as ending here.
      throw sneakyThrow(thrown);
    }
  }

  public static Transaction create(
      final String defaultField,
      final Log log,
      final List people,
      final Map params,
      final String value
  ) {
    return new DeleteByDataDefaultFieldTransaction(defaultField, log, people, params, value);
  }

  /** Rethrows any throwable, including checked exceptions, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
