package parttests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.lantelor.lovespouse.common.utils.AesCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request bodies are encrypted with the app's key and the answers decrypted back. */
@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    @Test
    public void encryptedTextDecryptsToTheOriginal() {
        String body = "{\"userId\":\"42\",\"text\":\"héllo\"}";
        String sealed = AesCipher.encrypt(body);

        assertNotNull(sealed);
        assertNotEquals(body, sealed);
        assertEquals(body, AesCipher.decrypt(sealed));
    }
}
