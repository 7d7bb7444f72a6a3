/*
 * Holds the connection settings for a GroupWise source (host, port, credentials, an optional
 * address book selection and a chunk size) plus the priority and enabled flag reported through the
 * Configuration overrides. execute performs no checks and only publishes the object itself through
 * instance.
 */
package com.obmelix.starface.addressbookconnector.module.groupwise;

import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.module.Configuration;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.util.List;

@Function(name = "GroupWiseConfiguration", visibility = Visibility.Private)
public class GroupWiseConfiguration extends Configuration {

	@InputVar(type = VariableType.STRING)
	@Validate(required = true)
	public String host = "";

	/**
	 * No initializer, so the port is 0 unless the runtime supplies a value.
	 */
	@InputVar(type = VariableType.NUMBER)
	public int port;

	@InputVar(type = VariableType.STRING)
	@Validate(required = true)
	public String username = "";

	@InputVar(type = VariableType.STRING)
	@Validate(required = true)
	public String password = "";

	/**
	 * Null by default, meaning no address books are selected unless one is supplied.
	 */
	@InputVar(type = VariableType.LIST)
	public List selectedAddressBooks = null;

	@InputVar(type = VariableType.NUMBER)
	public int priority = 0;

	@InputVar(type = VariableType.BOOLEAN)
	@Validate(required = true)
	public Boolean isEnabled = false;

	@InputVar(type = VariableType.NUMBER)
	public int chunkSize = 100;

	@OutputVar(type = VariableType.OBJECT)
	public GroupWiseConfiguration instance;

	@Override
	protected void execute() {
		this.instance = this;
	}

	@Override
	public int getPriority() {
		return this.priority;
	}

	@Override
	public boolean isEnabled() {
		return this.isEnabled;
	}
}
