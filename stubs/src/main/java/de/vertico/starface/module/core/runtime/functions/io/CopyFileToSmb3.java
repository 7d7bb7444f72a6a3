// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.io;

/** The SMB copy function of the host; the modules here use its security setting. */
public class CopyFileToSmb3 {
    public enum SECURITY {
        none, ntlm
    }
}
