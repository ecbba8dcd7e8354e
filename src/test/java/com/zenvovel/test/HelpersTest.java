/*
 * Runs under Robolectric and checks two helpers: AssetHelper's lookup and reading of files packed
 * as app assets, including a sub-folder and absent names, and MacUtils.loadReaderAsString on a
 * long text.
 */
package com.zenvovel.test;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.JalroTro.Utils.AssetHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void assetHelperFindsAndReadsPackedAssets() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // FileExist answers 1 or 0 rather than a boolean, and a path with a slash is looked up
        // inside its sub-folder.
        assertEquals(1, AssetHelper.FileExist("a.txt"));
        assertEquals(1, AssetHelper.FileExist("sub/b.txt"));
        assertEquals(0, AssetHelper.FileExist("sub/missing.txt"));
        assertEquals("asset in a sub-folder\n", new String(AssetHelper.ReadFile("sub/b.txt"), UTF_8));
        // A missing file is expected to yield an empty array rather than null or an exception.
        assertEquals(0, AssetHelper.ReadFile("missing.txt").length);
    }

    @Test
    public void loadReaderAsStringReadsPastItsBuffer() throws Exception {
        // Ten characters repeated 1000 times gives 10,000 in all, and the whole of it must come
        // back unchanged.
        String text = "0123456789".repeat(1000);
        assertEquals(text, MacUtils.loadReaderAsString(new StringReader(text)));
    }
}
