/*
 * Stores the arguments for a delete-by-source-id call in final fields through the static create
 * factory. execute later passes them, together with the Connection it receives, to
 * PersonDeleter.deleteAllBySourceId. Anything that call throws, checked or not, leaves execute
 * unchanged through sneakyThrow, since execute declares no exceptions.
 */
package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.util.Transaction;

import java.sql.Connection;

import org.apache.commons.logging.Log;

/**
 * Wraps {@link PersonDeleter#deleteAllBySourceId} in a {@link Transaction}. Use
 * {@link #create(Integer, String, Integer, String, Log)} to create an instance.
 */
final class DeleteAllBySourceIdTransaction implements Transaction {

  final private Integer sourceId;
  final private String sourceName;
  final private Integer personId;
  final private String personName;
  final private Log log;

  private DeleteAllBySourceIdTransaction(
      final Integer sourceId,
      final String sourceName,
      final Integer personId,
      final String personName,
      final Log log
  ) {
    this.sourceId = sourceId;
    this.sourceName = sourceName;
    this.personId = personId;
    this.personName = personName;
    this.log = log;
  }

  /** {@inheritDoc} */
  @Override
  public void execute(Connection conn) {
    // Catching Throwable also takes in Errors, and each is rethrown as the same object, so callers
    // see the deleter's own exception type.
    try {
      PersonDeleter.deleteAllBySourceId(
        this.sourceId, this.sourceName, this.personId, this.personName, this.log, conn
      );
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static Transaction create(
      final Integer sourceId,
      final String sourceName,
      final Integer personId,
      final String personName,
      final Log log
  ) {
    return new DeleteAllBySourceIdTransaction(sourceId, sourceName, personId, personName, log);
  }

  /** Rethrows any throwable, including checked exceptions, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so nothing is checked at runtime; at the call site T is inferred as
    // RuntimeException, which lets a checked exception pass with no throws clause.
    throw (T) thrown;
  }

}
