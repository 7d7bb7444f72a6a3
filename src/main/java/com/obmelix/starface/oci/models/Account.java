package com.obmelix.starface.oci.models;

import java.util.Objects;

/**
 * A participant with an account on the PBX: a User, a Group or a Queue.
 */
public abstract class Account implements Participant {

	protected final Long id;
	protected final String login;
	protected final String number;

	public Account(long id, String login, String number) {
		this.id = id;
		this.login = login;
		this.number = number;
	}

	public Account(Account account) {
		this.id = account.id;
		this.login = account.login;
		this.number = account.number;
	}

	public long getId() {
		return id;
	}

	public String getLogin() {
		return login;
	}

	@Override
	public String getNumber() {
		return number;
	}

	/**
	 * Sums the class name and every non-null field, as Call does.
	 */
	@Override
	public int hashCode() {
		int hash = this.getClass().getCanonicalName().hashCode();
		if (this.id != null) { hash += this.id.hashCode(); }
		if (this.login != null) { hash += this.login.hashCode(); }
		if (this.number != null) { hash += this.number.hashCode(); }
		return hash;
	}

	/**
	 * Two accounts count as equal when they have the same class, the same hash sum (so a User's state
	 * still counts) and the same id, login and number.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (o == this) {
			return true;
		} else if (!o.getClass().equals(this.getClass())) {
			return false;
		} else {
			Account other = (Account) o;
			return o.hashCode() == this.hashCode()
					&& Objects.equals(this.id, other.id) && Objects.equals(this.login, other.login)
					&& Objects.equals(this.number, other.number);
		}
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(id:" + id + " login:" + login + " number:" + number + ")";
	}

}
