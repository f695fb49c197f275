/*
 * Grades small nested test classes to check SpecCheck.grade's report. The report lists tests by
 * SpecCheckTest order, not by declaration order. A failure line joins the annotation message to
 * the assertion message, and only passing tests earn points. Possible points still count when
 * JUnit rejects a class before running anything.
 */
package speccheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import mini1.SpecChecker;

public class GradeTest {
	public static class Sample {
		@Test
		@SpecCheckTest(order = 2, nPoints = 3, msg = "second should add. ")
		public void second() {
			// Fails on purpose: 2 + 1 is 3, which gives "sum expected:<4> but was:<3>".
			assertEquals("sum", 4, 2 + 1);
		}

		@Test
		@SpecCheckTest(order = 1, nPoints = 2, msg = "first passes. ")
		public void first() {
		}
	}

	// JUnit rejects a test method with a parameter before any test runs.
	public static class Broken {
		@Test
		@SpecCheckTest(order = 1, nPoints = 5, msg = "never runs. ")
		public void withParameter(int n) {
		}
	}

	@Test
	public void specCheckerGivesEveryPointToTheRealClass() {
		String report = SpecCheck.grade(SpecChecker.class);
		assertTrue(report, report.contains("passed  testTakeApart4"));
		assertTrue(report, !report.contains("FAILED"));
		assertTrue(report, report.endsWith("Points: 40 of 40\n"));
	}

	@Test
	public void failuresAreListedInOrderWithTheirMessages() {
		String report = SpecCheck.grade(Sample.class);
		int first = report.indexOf("passed  first");
		int second = report.indexOf("FAILED  second: second should add. sum expected:<4> but was:<3>");
		assertTrue(report, first >= 0 && second > first);
		// Only first's 2 points are earned, of the 2 + 3 possible.
		assertTrue(report, report.endsWith("Points: 2 of 5\n"));

		report = SpecCheck.grade(Broken.class);
		assertTrue(report, report.contains("FAILED  initializationError: "));
		// No test ran, yet withParameter's 5 points count as possible, since grade reads them from
		// the annotations.
		assertTrue(report, report.endsWith("Points: 0 of 5\n"));
	}
}
