/*
 * Removes a firewall opening for one port and protocol, first from the running iptables chain and
 * then from the stored iptablesrule table. execute checks both input variables, then calls
 * closeLiveFirewall before deleteFirewallRule, and an invalid input stops the run before either
 * step. If the database step fails after the live rule is gone, the stored row stays in place and
 * the exception reaches the caller.
 */
package com.obmelix.common.starface.module.other;

import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.functions.db.GetConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

@Function
public class CloseFirewall implements IBaseExecutable {

	@InputVar
	public int port = 0;
	@InputVar(possibleValues = { "tcp", "udp" })
	public String protocol = "tcp";

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		// Port 0 is the field's default value, so this also catches a run where the port was never
		// set, and nothing is changed.
		if (port == 0) {
			context.getLog().error("Unable to open illegal port 0");
			return;
		}
		// protocol is passed to a root shell, so only the known values are accepted
		if (!"tcp".equals(protocol) && !"udp".equals(protocol)) {
			context.getLog().error("Illegal protocol " + protocol);
			return;
		}
		closeLiveFirewall(context);
		deleteFirewallRule(context);
	}

	private void deleteFirewallRule(IRuntimeEnvironment context) throws SQLException {
		GetConnection gc = new GetConnection();
		gc.dbType = "PostgreSQL";
		gc.host = "localhost";
		gc.dbName = "asterisk";
		gc.userName = "asterisk";
		gc.password = "asterisk";
		gc.optionString = "";
		// A failed connection is logged and rethrown as an SQLException that carries the cause; a
		// run that leaves dbConnection null is handled the same way below.
		try {
			gc.execute(context);
		} catch (Exception e) {
			context.getLog().error("Connection to database failed.");
			throw new SQLException("Connection to database failed.", e);
		}
		if (gc.dbConnection == null) {
			context.getLog().error("Connection to database failed.");
			throw new SQLException("Connection to database failed.");
		}
		// Try-with-resources closes both the statement and the connection. The WHERE clause
		// deletes only single-port ACCEPT rows for all clients with iptableschainid 1. For
		// example, port 5060 with udp deletes rows where startportnumber is 5060, endportnumber is
		// 0 and protocoltype is 'udp'.
		try (Connection connection = gc.dbConnection;
				PreparedStatement statement = connection.prepareStatement(
				"DELETE FROM iptablesrule " + "WHERE iptableschainid=1  "
				+ "AND endportnumber=0 AND target='ACCEPT' AND clientip='ALL' "
				+ "AND protocoltype=? AND startportnumber=?")) {
			statement.setString(1, protocol);
			statement.setInt(2, port);
			statement.executeUpdate();
		}
	}

	// removes the live iptables rule only if a matching one is listed
	private void closeLiveFirewall(IRuntimeEnvironment context) throws Exception {
		Cutie iptablesExecution = new Cutie();
		iptablesExecution.executeAsRoot = true;
		// For port 5060 with udp, this builds "grep 'udp dpt:5060' && iptables -D ... -p udp
		// --dport 5060 -j ACCEPT".
		iptablesExecution.command = "iptables -L -n | grep '" + protocol + " dpt:" + port
			+ "' && iptables -D RH-Firewall-1-INPUT -m state --state NEW -p " + protocol + " --dport "
			+ port + " -j ACCEPT";
		iptablesExecution.execute(context);
	}
}
