/*
 * Checks the hand-in path from start to end by reading the report out of the window on screen and
 * the zip out of the working directory. Each test waits on the Swing event thread before looking
 * at the window. The @After step then disposes every window and deletes the zip, so the next test
 * starts with neither.
 */
package mini1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import speccheck.SpecCheck;

// Needs a display: run under xvfb-run where there is none.
public class SpecCheckerMainTest {
	/**
	 * An empty task: invokeAndWait with it returns only after every event queued before it has
	 * run.
	 */
	private static final Runnable NOTHING = new Runnable() {
		@Override
		public void run() {
		}
	};

	@After
	public void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				for (Window window : Window.getWindows()) {
					window.dispose();
				}
			}
		});
		// File.delete returns false rather than throwing when no zip was written, as in the
		// unreadable-file test.
		new File("SUBMIT_THIS_mini1.zip").delete();
	}

	@Test
	public void mainWithNoArgumentShowsTheWindowAndWritesTheZip() throws Exception {
		SpecChecker.main(new String[0]);
		// testAndZip runs on the event thread: once this waits through, it is done.
		SwingUtilities.invokeAndWait(NOTHING);

		String text = shownText();
		// 40 of 40 holds only when every SpecCheckTest of SpecChecker passed.
		assertTrue(text, text.contains("Points: 40 of 40"));
		File zip = new File("SUBMIT_THIS_mini1.zip");
		assertTrue(text, text.contains(zip.getAbsolutePath()));
		ZipFile zipFile = new ZipFile(zip);
		try {
			// A single entry: the loopers source, which testAndZip places under mini1/ with its
			// bytes unchanged.
			assertEquals(1, zipFile.size());
			ZipEntry entry = zipFile.getEntry("mini1/LoopTheLoopyLoopingLoopers.java");
			byte[] source = Files.readAllBytes(Paths.get("src/main/java/mini1/LoopTheLoopyLoopingLoopers.java"));
			assertArrayEquals(source, zipFile.getInputStream(entry).readAllBytes());
		} finally {
			zipFile.close();
		}
	}

	@Test
	public void anUnreadableFileIsNamedAndNoZipIsWritten() throws Exception {
		// Runs testAndZip on the event thread, where Swing components belong, and returns once its
		// window is shown.
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_mini1", "mini1", "src/no/Such.java");
			}
		});
		String text = shownText();
		assertTrue(text, text.contains("Could not read src/no/Such.java"));
		// testAndZip reads every file before opening the zip, so a failed read leaves no file
		// behind.
		assertFalse(new File("SUBMIT_THIS_mini1.zip").exists());
	}

	/**
	 * If several windows are showing, the last one listed wins, and the test fails when none is
	 * showing.
	 */
	private static String shownText() {
		String text = null;
		for (Window window : Window.getWindows()) {
			if (window.isShowing()) {
				text = textOf(window);
			}
		}
		assertTrue("no window is showing", text != null);
		return text;
	}

	/**
	 * A depth-first search that returns the first JTextArea found, or null when the tree holds
	 * none.
	 */
	private static String textOf(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof JTextArea) {
				return ((JTextArea) component).getText();
			}
			if (component instanceof Container) {
				String text = textOf((Container) component);
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}
}
