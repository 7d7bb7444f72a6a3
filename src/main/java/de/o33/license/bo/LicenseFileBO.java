/*
 * Reads an OpenPGP signed license file, checks its signature against public key rings loaded from
 * a class-path resource, and parses the signed content as Java properties. The constructor does
 * all of this work. It walks the packet stream, opening compressed data and collecting the
 * one-pass signature header, the literal content and the trailing signature list. It then verifies
 * the signature, loads the properties, adds a server-license condition and stores the product
 * number. isValid and printInvalidReasons only read the state the constructor leaves behind: the
 * signature flag, the conditions and the recorded reasons.
 */
package de.o33.license.bo;

import de.o33.license.v303.bo.validate.condition.Condition;
import de.o33.license.v303.bo.validate.condition.StarfaceServerLicenseCondition;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.persistence.PersistenceException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.jcajce.JcaPGPObjectFactory;
import org.bouncycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentVerifierBuilderProvider;

/**
 * A license file: an OpenPGP signed message whose content lists the license as key=value lines
 * (productNumber, serverLicenseKey). It is valid only if its signature was made with one of the
 * license issuer's public keys and every condition it sets holds. The issuer's public keys are
 * the resource license-keys.asc beside this class; the issuer's key is not part of this code
 * base, so here no license file is valid.
 */
public class LicenseFileBO {

    /**
     * Has no leading slash, so Class.getResourceAsStream resolves it inside this class's package.
     */
    private static final String PUBLIC_KEYS = "license-keys.asc";

    private static final String PRODUCT_NUMBER = "productNumber";

    private static final String SERVER_LICENSE_KEY = "serverLicenseKey";

    /**
     * Filled from the literal content even when the signing key is unknown; a signature mismatch
     * throws before anything is loaded.
     */
    private final Properties license = new Properties();

    private final List<Condition> conditions = new ArrayList<>();

    /**
     * Only the unknown-key message is stored here; failing conditions are asked again each time
     * printInvalidReasons runs.
     */
    private final List<String> invalidReasons = new ArrayList<>();

    /**
     * Becomes true only after verify succeeds, so an unknown signing key leaves the file invalid
     * without an exception.
     */
    private boolean signatureValid = false;

    /**
     * Reads and checks the file. A file that cannot be read throws IOException, one that is no
     * signed license or whose signature does not match its content throws PGPException. The
     * product number of the license is stored under productNumberVarName in the instance scope.
     */
    public LicenseFileBO(IRuntimeEnvironment context, String path, String productNumberVarName)
            throws IOException, PGPException, PersistenceException {
        // Null marks a packet that has not been seen; the check after the loop needs all three.
        byte[] content = null;
        PGPOnePassSignature onePassSignature = null;
        PGPSignatureList signatures = null;

        // getDecoderStream accepts both ASCII-armored and binary input, and the whole file is read
        // into memory first.
        try (InputStream in = PGPUtil.getDecoderStream(new ByteArrayInputStream(Files.readAllBytes(Paths.get(path))))) {
            JcaPGPObjectFactory factory = new JcaPGPObjectFactory(in);
            Object object;
            // Any read error while walking packets surfaces as PGPException "No signed license
            // file", through nextObject.
            while ((object = nextObject(factory)) != null) {
                if (object instanceof PGPCompressedData) {
                    // Replacing the factory makes the loop continue inside the decompressed
                    // stream; the outer stream is not read again.
                    factory = new JcaPGPObjectFactory(((PGPCompressedData) object).getDataStream());
                } else if (object instanceof PGPOnePassSignatureList) {
                    // Only the first header of the list is used; a later list would replace it.
                    onePassSignature = ((PGPOnePassSignatureList) object).get(0);
                } else if (object instanceof PGPLiteralData) {
                    // The literal data is read to its end here, before the next object is fetched,
                    // because the signature packets follow it in the same stream.
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    ((PGPLiteralData) object).getInputStream().transferTo(data);
                    content = data.toByteArray();
                } else if (object instanceof PGPSignatureList) {
                    signatures = (PGPSignatureList) object;
                }
            }
        }
        // An unsigned literal message has no one-pass signature and stops here, as does an empty
        // signature list.
        if (content == null || onePassSignature == null || signatures == null || signatures.isEmpty()) {
            throw new PGPException("No signed license file");
        }

        // The key ID in the one-pass header selects the key; with the empty collection returned
        // for a missing resource the lookup yields null.
        PGPPublicKey key = publicKeys().getPublicKey(onePassSignature.getKeyID());
        if (key == null) {
            // Not thrown: construction goes on, the product number is still stored, and isValid
            // later returns false.
            invalidReasons.add("Die Lizenzdatei ist mit einem unbekannten Schlüssel signiert.");
        } else {
            // The whole literal content is hashed and compared with the first signature of the
            // trailing list.
            onePassSignature.init(new JcaPGPContentVerifierBuilderProvider(), key);
            onePassSignature.update(content);
            if (!onePassSignature.verify(signatures.get(0))) {
                throw new PGPException("Signature does not match the license");
            }
            signatureValid = true;
        }

        // Parsed as UTF-8 by Properties.load, so comments, escapes and line continuations apply,
        // and a duplicate key keeps its last value.
        license.load(new StringReader(new String(content, StandardCharsets.UTF_8)));
        // Without a serverLicenseKey line no condition is added, and the signature alone decides
        // validity.
        if (license.getProperty(SERVER_LICENSE_KEY) != null) {
            conditions.add(new StarfaceServerLicenseCondition(context, license.getProperty(SERVER_LICENSE_KEY)));
        }
        // Written to scope "Instance:" plus the module instance id, under the single given name;
        // skipped when the name or the property is absent.
        if (productNumberVarName != null && license.getProperty(PRODUCT_NUMBER) != null) {
            context.getPersister().setValue("Instance:" + context.getInvocationInfo().getModuleInstance().getId(),
                    Collections.singletonList(productNumberVarName), license.getProperty(PRODUCT_NUMBER));
        }
    }

    /**
     * Checks the signature first, then each condition in order, and stops at the first failure;
     * with no conditions a good signature is enough.
     */
    public boolean isValid() {
        if (!signatureValid) {
            return false;
        }
        for (Condition condition : conditions) {
            if (!condition.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Logs nothing for a valid file; a signature mismatch never gets this far because the
     * constructor throws.
     */
    public void printInvalidReasons(Log log) {
        for (String reason : invalidReasons) {
            log.error(reason);
        }
        for (Condition condition : conditions) {
            if (!condition.isValid()) {
                log.error(condition.getError());
            }
        }
    }

    /**
     * Wraps IOException so that a file which is not PGP data at all ends in the same PGPException
     * as one that lacks parts.
     */
    private static Object nextObject(JcaPGPObjectFactory factory) throws PGPException {
        try {
            return factory.nextObject();
        } catch (IOException e) {
            throw new PGPException("No signed license file", e);
        }
    }

    /**
     * Loaded again on every constructor call; a missing resource gives an empty collection, so
     * every file counts as signed with an unknown key.
     */
    private static PGPPublicKeyRingCollection publicKeys() throws IOException, PGPException {
        try (InputStream in = LicenseFileBO.class.getResourceAsStream(PUBLIC_KEYS)) {
            if (in == null) {
                return new PGPPublicKeyRingCollection(Collections.emptyList());
            }
            return new PGPPublicKeyRingCollection(PGPUtil.getDecoderStream(in), new JcaKeyFingerprintCalculator());
        }
    }
}
