// Stand-in for the PBX host (module runtime); see README.
package de.starface.middleware.callforward;

import java.util.Optional;

import de.starface.domainobjects.enums.ForwardTarget;
import de.starface.domainobjects.enums.ForwardType;
import de.starface.domainobjects.mutables.CallForwardBean;
import host.Db;

/** The call forwards of telephone numbers (table callforward). */
public class CallForwardMiddleware {

    public Optional<CallForwardBean> getCallForwardForTelephoneNumberIdAndType(int telephoneNumberId, ForwardType type) {
        return Optional.ofNullable(Db.first("SELECT active, target, telephonenumberid, voicemailuserid FROM callforward"
                + " WHERE numberid = ? AND type = ? ORDER BY id", rs -> {
                    CallForwardBean bean = new CallForwardBean();
                    bean.setActive(rs.getBoolean(1));
                    bean.setForwardtarget(ForwardTarget.valueOf(rs.getString(2)));
                    bean.setTelephonenumberid((Integer) rs.getObject(3));
                    bean.setVoicemailuserid((Integer) rs.getObject(4));
                    return bean;
                }, telephoneNumberId, type.name()));
    }
}
