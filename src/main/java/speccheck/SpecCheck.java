package speccheck;

import java.awt.Font;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * Runs the JUnit 4 tests of a spec checker class, scores them by their SpecCheckTest
 * annotations, and packs the checked sources into a zip to hand in.
 */
public class SpecCheck {
	/**
	 * Runs the tests of testClass and returns the report: each test run in SpecCheckTest order,
	 * the failed ones with their messages, then the points earned of the points possible.
	 */
	public static String grade(Class<?> testClass) {
		final List<Description> run = new ArrayList<Description>();
		final Map<Description, Failure> failures = new HashMap<Description, Failure>();
		JUnitCore core = new JUnitCore();
		core.addListener(new RunListener() {
			@Override
			public void testStarted(Description description) {
				run.add(description);
			}

			@Override
			public void testFailure(Failure failure) {
				// A failure of the class as a whole, in @BeforeClass say, has no testStarted.
				if (!run.contains(failure.getDescription())) {
					run.add(failure.getDescription());
				}
				failures.put(failure.getDescription(), failure);
			}
		});
		core.run(testClass);

		final Map<Description, SpecCheckTest> specs = new HashMap<Description, SpecCheckTest>();
		for (Description description : run) {
			specs.put(description, specOf(testClass, description.getMethodName()));
		}
		// A test without SpecCheckTest, such as JUnit's initializationError, comes first.
		Collections.sort(run, new Comparator<Description>() {
			@Override
			public int compare(Description a, Description b) {
				int orderA = specs.get(a) == null ? -1 : specs.get(a).order();
				int orderB = specs.get(b) == null ? -1 : specs.get(b).order();
				if (orderA != orderB) {
					return Integer.compare(orderA, orderB);
				}
				return a.getDisplayName().compareTo(b.getDisplayName());
			}
		});

		String report = "Tests of " + testClass.getName() + ":\n";
		int earned = 0;
		for (Description description : run) {
			SpecCheckTest spec = specs.get(description);
			Failure failure = failures.get(description);
			String name = description.getMethodName() == null ? description.getDisplayName() : description.getMethodName();
			if (failure == null) {
				report += "passed  " + name + "\n";
				earned += spec == null ? 0 : spec.nPoints();
			} else {
				Throwable cause = failure.getException();
				String detail = cause instanceof AssertionError ? cause.getMessage() : cause.toString();
				String msg = spec == null ? "" : spec.msg().trim() + " ";
				report += "FAILED  " + name + ": " + msg
						+ (detail == null ? "" : detail) + "\n";
			}
		}

		int possible = 0;
		for (Method method : testClass.getMethods()) {
			SpecCheckTest spec = method.getAnnotation(SpecCheckTest.class);
			if (spec != null && method.isAnnotationPresent(Test.class)) {
				possible += spec.nPoints();
			}
		}
		report += "\n" + failures.size() + " of " + run.size() + " tests failed.\n";
		report += "Points: " + earned + " of " + possible + "\n";
		return report;
	}

	/**
	 * Grades testClass, writes zipName.zip in the working directory with each file under
	 * packageName/, and shows the report and the zip's path in a window.
	 */
	public static void testAndZip(Class<?> testClass, String zipName, String packageName, String... files) {
		String report = grade(testClass);
		File zip = new File(zipName + ".zip");
		String outcome;
		try {
			// Every file is read before the zip is opened, so no partial zip is left behind.
			List<byte[]> contents = new ArrayList<byte[]>();
			for (String file : files) {
				try {
					contents.add(Files.readAllBytes(Paths.get(file)));
				} catch (IOException e) {
					throw new IOException("Could not read " + file + ". No zip was written.", e);
				}
			}
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
			try {
				for (int i = 0; i < files.length; i++) {
					out.putNextEntry(new ZipEntry(packageName + "/" + new File(files[i]).getName()));
					out.write(contents.get(i));
					out.closeEntry();
				}
			} finally {
				out.close();
			}
			outcome = "Hand in this file: " + zip.getAbsolutePath();
		} catch (IOException e) {
			outcome = e.getMessage();
		}

		JTextArea text = new JTextArea(report + "\n" + outcome + "\n", 30, 90);
		text.setEditable(false);
		// Scrolled to the end, where the points and the zip's path stand.
		text.setCaretPosition(text.getDocument().getLength());
		text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		JFrame frame = new JFrame(zipName);
		// Disposing the only window ends the program once the event thread has nothing left.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.add(new JScrollPane(text));
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	private static SpecCheckTest specOf(Class<?> testClass, String methodName) {
		if (methodName == null) {
			return null;
		}
		try {
			return testClass.getMethod(methodName).getAnnotation(SpecCheckTest.class);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
