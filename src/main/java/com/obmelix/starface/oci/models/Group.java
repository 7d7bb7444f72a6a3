package com.obmelix.starface.oci.models;

public class Group extends Account {

	public Group(long id, String login, String number) {
		super(id, login, number);
	}
	
	public Group(Group group) {
		super(group);
	}
	
}
