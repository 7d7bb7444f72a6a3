package com.obmelix.starface.oci.models;

import java.util.Objects;
import java.util.UUID;

/**
 * A participant outside the PBX, known by its number. The id refers to its call leg where one is
 * known, and may be null.
 */
public class Extern implements Participant {

	protected final UUID id;
	protected final String number;

	public Extern(UUID id, String number) {
		this.id = id;
		this.number = number;
	}

	public UUID getId() {
		return id;
	}

	@Override
	public String getNumber() {
		return number;
	}

	/**
	 * Sums the class name and every non-null field, as Account does.
	 */
	@Override
	public int hashCode() {
		int hash = this.getClass().getCanonicalName().hashCode();
		if (this.id != null) { hash += this.id.hashCode(); }
		if (this.number != null) { hash += this.number.hashCode(); }
		return hash;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (o == this) {
			return true;
		} else if (!o.getClass().equals(this.getClass())) {
			return false;
		} else {
			Extern other = (Extern) o;
			return Objects.equals(this.id, other.id) && Objects.equals(this.number, other.number);
		}
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(id:" + id + " number:" + number + ")";
	}

}
