/*
 * Checks that RequestSigner returns the lowercase 32-digit hex MD5 of the uid, the time and a
 * category's magic string joined with no separator. The heartbeat category reads its magic from a
 * string resource. A CustomSignature supplies its own magic and fails when it is null.
 */
package logging.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {
    @Test
    public void signsUidTimeAndTheCategorysMagicWithNoSeparator() throws Exception {
        RequestSigner signer = new RequestSigner(RuntimeEnvironment.getApplication());
        String magic = RuntimeEnvironment.getApplication().getString(HeartbeatCategory.INSTANCE.getNameResId());
        // For uid "a1" and time 1700 the hashed text is "a11700" followed by the magic.
        byte[] digest = MessageDigest.getInstance("MD5").digest(("a1" + 1700L + magic).getBytes(StandardCharsets.UTF_8));
        // Formatting a positive BigInteger with %032x keeps leading zeros, so the expected value
        // is always 32 digits.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), signer.sign(HeartbeatCategory.INSTANCE, "a1", 1700L));
    }

    @Test
    public void aCustomSignatureBringsItsOwnMagicAndNoneIsAnError() throws Exception {
        RequestSigner signer = new RequestSigner(RuntimeEnvironment.getApplication());
        byte[] digest = MessageDigest.getInstance("MD5").digest("u9m".getBytes(StandardCharsets.UTF_8));
        // Uid "u", time 9 and magic "m" give the hashed text "u9m".
        assertEquals(String.format("%032x", new BigInteger(1, digest)), signer.sign(new CustomSignature("m"), "u", 9L));
        try {
            signer.sign(new CustomSignature(null), "u", 9L);
            fail("no exception");
        } catch (IllegalStateException expected) {
            // The exact message is part of the contract being checked.
            assertEquals("Signature magic is null", expected.getMessage());
        }
    }
}
