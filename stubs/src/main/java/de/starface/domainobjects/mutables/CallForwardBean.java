// Stand-in for the PBX host (module runtime); see README.
package de.starface.domainobjects.mutables;

import de.starface.domainobjects.enums.ForwardTarget;

/** A call forward: whether it is on, and its target (a telephone number or a voicemail box). */
public class CallForwardBean {
    private Boolean active;
    private ForwardTarget forwardtarget;
    private Integer telephonenumberid;
    private Integer voicemailuserid;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public ForwardTarget getForwardtarget() {
        return forwardtarget;
    }

    public void setForwardtarget(ForwardTarget forwardtarget) {
        this.forwardtarget = forwardtarget;
    }

    /** The target telephone number's id. */
    public Integer getTelephonenumberid() {
        return telephonenumberid;
    }

    public void setTelephonenumberid(Integer telephonenumberid) {
        this.telephonenumberid = telephonenumberid;
    }

    /** The target voicemail box's id. */
    public Integer getVoicemailuserid() {
        return voicemailuserid;
    }

    public void setVoicemailuserid(Integer voicemailuserid) {
        this.voicemailuserid = voicemailuserid;
    }
}
