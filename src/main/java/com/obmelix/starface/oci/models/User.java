/*
 * Account carrying an extra user state, which defaults to UNKNOWN when none is given and is
 * carried over by the copy constructor.
 */
package com.obmelix.starface.oci.models;

import com.obmelix.starface.oci.enums.UserState;

public class User extends Account {

	protected UserState state;

	public User(long id, String login, String number) {
		super(id, login, number);
		this.state = UserState.UNKNOWN;
	}

	public User(long id, String login, String number, UserState state) {
		super(id, login, number);
		this.state = state;
	}
	
	public User(User user) {
		super(user);
		this.state = user.state;
	}

	public UserState getState() {
		return state;
	}

	@Override
	public int hashCode() {
		// Sums the class name with id, login, number and state, skipping nulls; the state is part
		// of the hash.
		int hash = this.getClass().getCanonicalName().hashCode();
		if (this.id != null) { hash += this.id.hashCode(); }
		if (this.login != null) { hash += this.login.hashCode(); }
		if (this.number != null) { hash += this.number.hashCode(); }
		if (this.state != null) { hash += this.state.hashCode(); }
		return hash;
	}

}
