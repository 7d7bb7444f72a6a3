// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.persistence.databean.core.Group;
import host.Db;
import host.HostProvider;
import host.Db;

/** Groups (table logicalgroup) and their members (table account2parent, parentid = the group's account). */
public class GroupHandler {
    private final StarfaceDataSource db = HostProvider.INSTANCE.fetch(StarfaceDataSource.class);

    /** All groups, by id. */
    public List<Group> getGroups() {
        return Db.query("SELECT id, accountid, description FROM logicalgroup ORDER BY id",
                rs -> new Group(rs.getInt(1), rs.getInt(2), rs.getString(3)));
    }

    /** The groups that are queues. */
    public List<Group> getQueueGroups() {
        try (Connection con = db.getConnection();
                PreparedStatement ps = con.prepareStatement(
                        "SELECT id, accountid FROM logicalgroup WHERE queue ORDER BY id");
                ResultSet rs = ps.executeQuery()) {
            List<Group> groups = new ArrayList<>();
            while (rs.next()) {
                groups.add(new Group(rs.getInt(1), rs.getInt(2)));
            }
            return groups;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account ids of the members of the group with this account id. */
    public List<Integer> getAccountsForGroup(int groupAccountId) {
        try (Connection con = db.getConnection();
                PreparedStatement ps = con.prepareStatement(
                        "SELECT accountid FROM account2parent WHERE parentid = ? ORDER BY position, accountid")) {
            ps.setInt(1, groupAccountId);
            List<Integer> accounts = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    accounts.add(rs.getInt(1));
                }
            }
            return accounts;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The group accounts the account is a member of. */
    public Set<Integer> getGroupsWhereAccountIsMember(int accountId) {
        Set<Integer> groups = new LinkedHashSet<>();
        try (Connection con = db.getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT parentid FROM account2parent WHERE accountid = ? ORDER BY parentid")) {
            ps.setInt(1, accountId);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    groups.add(rs.getInt(1));
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return groups;
    }

    /** Whether the account is the account of a group. */
    public boolean isGroupAccountId(int accountId) {
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
             PreparedStatement ps = con.prepareStatement("SELECT 1 FROM logicalgroup WHERE accountid = ?")) {
            ps.setInt(1, accountId);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }}
