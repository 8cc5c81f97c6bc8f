/*
 * Checks under Robolectric that the application sets the library name in LibConfig and that
 * onTerminate deletes the files listed in TempFileCleaner's static list. The test lists a missing
 * path first and then an existing file, and keeps one unlisted file. It clears the list at the end
 * so later tests start empty.
 */
package net.ixvatro.sqmk.android.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.client.TempFileCleaner;

import java.io.File;
import java.util.List;

import net.ixvatro.sqmk.android.lib.utils.LibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IXVATROApplicationTest {

	@Test
	public void appConfiguresLibraryAndDeletesRecordedTempFilesOnTerminate() throws Exception {
		IXVATROApplication app = (IXVATROApplication) RuntimeEnvironment.getApplication();
		assertEquals("net.ixvatro.lib", ReflectionHelpers.getStaticField(LibConfig.class, "libName"));

		// nothing in the main code records temp files; record two here as the cleaner's list holds them
		File kept = File.createTempFile("kept", ".tmp");
		File recorded = File.createTempFile("recorded", ".tmp");
		// The ".gone" path names no file, so cleanup must pass over a missing entry and still
		// delete the next one.
		File gone = new File(recorded.getPath() + ".gone");
		List tempFiles = ReflectionHelpers.getStaticField(TempFileCleaner.class, "tempFiles");
		tempFiles.add(gone.getPath());
		tempFiles.add(recorded.getPath());

		app.onTerminate();
		assertFalse(recorded.exists());
		// delete returns true only if the unlisted file still existed, which proves onTerminate
		// left it alone.
		assertTrue(kept.delete());
		tempFiles.clear();
	}
}
