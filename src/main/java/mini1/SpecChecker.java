/*
 * Grades a class mini1.LoopTheLoopyLoopingLoopers with JUnit 4 tests run through the speccheck
 * library. main either prints the result of SpecCheck.grade when given any argument or, with none,
 * schedules SpecCheck.testAndZip on the Swing event thread with a zip name, a package and a source
 * path. Behavioral tests call the graded class's static methods on fixed inputs and compare the
 * results with expected values, and each test is tagged with @SpecCheckTest carrying an order, a
 * point value and a message. Two structural tests use reflection to require that the class exists
 * with exact modifiers, a private no-argument constructor and eight public static methods with
 * given signatures, and they limit what else the class may declare. getModifierDiff and
 * getTypesList build part of their failure text.
 */
package mini1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

/**
 * Holds no state, and every test reaches the graded class only through static calls or reflection,
 * so no test leaves data behind for another.
 */
public class SpecChecker {
	public static void main(String[] args) {
		// Any command-line argument at all switches to text-only grading; only the count of
		// arguments is read, never their values.
		boolean testOnly = args.length > 0;
		if (testOnly) {
			// grade takes this checker class and returns a String, which is printed as is.
			String result = SpecCheck.grade(SpecChecker.class);
			System.out.println(result);
		} else {
			// With no arguments the work is posted to the Swing event dispatch thread with
			// invokeLater, so main returns at once and testAndZip runs later on that thread.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// Arguments are this checker class, a zip name, the package name and a
					// relative path to the graded source file.
					SpecCheck.testAndZip(SpecChecker.class,
							"SUBMIT_THIS_mini1",
							"mini1", "src/main/java/mini1/LoopTheLoopyLoopingLoopers.java");
				}
			});
		}
	}
// -----------------------------------------------
// | TEST CASES
// -----------------------------------------------	
	public void initializationError() {
		// Carries no @Test annotation, so the JUnit 4 runner does not collect it as a test case;
		// it only prints a fixed word.
		System.out.println("foo");
	}
	@Test
	@SpecCheckTest(order = 20, nPoints = 1, msg = "countIterations(10, 1.0) should return 3. ")
	public void testNewton1() {
		// The int 1 widens to the double 1.0 named in the message, because countIterations takes
		// two doubles, as the structural test requires.
		int n = LoopTheLoopyLoopingLoopers.countIterations(10, 1);
		assertEquals(3, n);		
	}
	@Test
	@SpecCheckTest(order = 21, nPoints = 1, msg = "countIterations(10, 200) should return 0. ")
	public void testNewton2() {
		int n = LoopTheLoopyLoopingLoopers.countIterations(10, 200);
		assertEquals(0, n);		
	}
	@Test
	@SpecCheckTest(order = 23, nPoints = 1, msg = "countIterations(.0001, 0.0000001) should return 9. ")
	public void testNewton5() {
		// 1e-7 is the same double as the 0.0000001 written in the message.
		int n = LoopTheLoopyLoopingLoopers.countIterations(.0001, 1e-7);
		assertEquals(9, n);		
	}	
	@Test
	@SpecCheckTest(order = 24, nPoints = 1, msg = "countIterations(123456789, 0.0000001) should return 18. ")
	public void testNewton6() {
		int n = LoopTheLoopyLoopingLoopers.countIterations(123456789, 1e-7);
		assertEquals(18, n);		
	}	
	@Test
	@SpecCheckTest(order = 25, nPoints = 1, msg = "countIterations(2, 0.000000000000001) should return 5. ")
	public void testNewton3() {
		// 1e-15 is the same double as the 0.000000000000001 in the message.
		int n = LoopTheLoopyLoopingLoopers.countIterations(2, 1e-15);
		assertEquals(5, n);		
	}	
	@Test
	@SpecCheckTest(order = 26, nPoints = 1, msg = "eliminateRuns(\"abcde\") should return \"abcde\". ")
	public void testEliminateRuns1() {
		String s = LoopTheLoopyLoopingLoopers.eliminateRuns("abcde");
		assertEquals("abcde", s);		
	}	
	@Test
	@SpecCheckTest(order = 27, nPoints = 1, msg = "eliminateRuns(\"\") should return \"\" (empty string). ")
	public void testEliminateRuns1a() {
		// Edge case with no characters at all, so there is no first run to keep and the expected
		// result is empty.
		String s = LoopTheLoopyLoopingLoopers.eliminateRuns("");
		assertEquals("", s);		
	}	
	@Test
	@SpecCheckTest(order = 28, nPoints = 1, msg = "eliminateRuns(\"aaaaaabccccdeeee\") should return \"abcde\". ")
	public void testEliminateRuns2() {
		String s = LoopTheLoopyLoopingLoopers.eliminateRuns("aaaaaabccccdeeee");
		assertEquals("abcde", s);		
	}	
	@Test
	@SpecCheckTest(order = 28, nPoints = 1, msg = "eliminateRuns(\"aaaaaabaaadaaaa\") should return \"abada\". ")
	public void testEliminateRuns3() {
		// Only adjacent repeats collapse: the runs aaaaaa, b, aaa, d and aaaa each keep one
		// character, giving a, b, a, d, a = "abada", so a letter may reappear after another one.
		String s = LoopTheLoopyLoopingLoopers.eliminateRuns("aaaaaabaaadaaaa");
		assertEquals("abada", s);		
	}	
	@Test
	@SpecCheckTest(order = 29, nPoints = 1, msg = "For the string \"42 137 -7 42 66 55\" the second largest should be 66")
	public void testSecondLargest1() {
		String nums = "42 137 -7 42 66 55";
		// Sorted descending the values are 137, 66, 55, 42, 42, -7, so the second entry is 66.
		assertEquals(66, LoopTheLoopyLoopingLoopers.findSecondLargest(nums));		
	}	
	@Test
	@SpecCheckTest(order = 30, nPoints = 1, msg = "For the string \"5 5 5 3\" the second largest should be 5")
	public void testSecondLargest2() {
		String nums = "5 5 5 3";
		// Duplicates count separately: sorted 5, 5, 5, 3 has 5 as its second entry, not the next
		// distinct value 3.
		assertEquals(5, LoopTheLoopyLoopingLoopers.findSecondLargest(nums));		
	}	
	@Test
	@SpecCheckTest(order = 31, nPoints = 1, msg = "For the string \"5 5\" the second largest should be 5")
	public void testSecondLargest3() {
		String nums = "5 5";
		// Two equal values, so the second largest equals the largest.
		assertEquals(5, LoopTheLoopyLoopingLoopers.findSecondLargest(nums));		
	}	
	@Test
	@SpecCheckTest(order = 32, nPoints = 1, msg = "For the string \"-5 3\" the second largest should be -5")
	public void testSecondLargest4() {
		String nums = "-5 3";
		// With two values the smaller one is the answer, here -5 even though it is negative.
		assertEquals(-5, LoopTheLoopyLoopingLoopers.findSecondLargest(nums));		
	}	
	@Test
	@SpecCheckTest(order = 33, nPoints = 1, msg = "For the string \"-42 -137 -7 -42 -66 -55\" the second largest should be -42")
	public void testSecondLargest5() {
		String nums = "-42 -137 -7 -42 -66 -55";
		// All values negative: sorted descending -7, -42, -42, -55, -66, -137, so the expected
		// answer is -42.
		assertEquals(-42, LoopTheLoopyLoopingLoopers.findSecondLargest(nums));		
	}
	@Test
	@SpecCheckTest(order = 34, nPoints = 1, msg = "isLucasSequence(\"1 1 2 3 5 8 13\") should return true. ")
	public void testLucas1() {
		String s = "1 1 2 3 5 8 13";
		// Each term from the third on equals the sum of the two before it: 1+1=2, 1+2=3, 2+3=5,
		// 3+5=8, 5+8=13.
		boolean b = LoopTheLoopyLoopingLoopers.isLucasSequence(s);
		assertEquals(true, b);		
	}
	@Test
	@SpecCheckTest(order = 35, nPoints = 1, msg = "isLucasSequence(\"1 1 2 3 5 8 14\") should return false. ")
	public void testLucas2() {
		String s = "1 1 2 3 5 8 14";
		// Only the last term breaks the rule: 5+8=13, not 14.
		boolean b = LoopTheLoopyLoopingLoopers.isLucasSequence(s);
		assertEquals(false, b);		
	}
	@Test
	@SpecCheckTest(order = 36, nPoints = 1, msg = "isLucasSequence(\"0 1 2 3 5 8 13\") should return false. ")
	public void testLucas2a() {
		String s = "0 1 2 3 5 8 13";
		// The first triple fails, since 0+1=1 and not 2, even though every later term fits the sum
		// rule.
		boolean b = LoopTheLoopyLoopingLoopers.isLucasSequence(s);
		assertEquals(false, b);		
	}
	@Test
	@SpecCheckTest(order = 37, nPoints = 1, msg = "isLucasSequence(\"-5 2 -3 -1 -4 -5 -9\") should return true. ")
	public void testLucas3() {
		String s = "-5 2 -3 -1 -4 -5 -9";
		// -5+2=-3, 2+(-3)=-1, -3+(-1)=-4, -1+(-4)=-5, -4+(-5)=-9, so mixed-sign and negative terms
		// follow the same sum rule.
		boolean b = LoopTheLoopyLoopingLoopers.isLucasSequence(s);
		assertEquals(true, b);		
	}
	@Test
	@SpecCheckTest(order = 38, nPoints = 1, msg = "isLucasSequence(\"-2 1 -1 0 -1 -1 -2 -3 -5 -8\") should return true. ")
	public void testLucas4() {
		String s = "-2 1 -1 0 -1 -1 -2 -3 -5 -8";
		// Ten terms that cross zero: -2+1=-1, 1+(-1)=0, -1+0=-1, 0+(-1)=-1, then -2, -3, -5 and -8
		// follow by the same rule.
		boolean b = LoopTheLoopyLoopingLoopers.isLucasSequence(s);
		assertEquals(true, b);		
	}
	@Test
	@SpecCheckTest(order = 39, nPoints = 1, msg = "Most frequent character in \"banana\" is 'a'. ")
	public void testMostFrequentChar2() {
		String s = "banana";
		// In banana, a occurs three times, n twice and b once.
		char c = LoopTheLoopyLoopingLoopers.findMostFrequentCharacter(s);
		assertChar('a', c);		
	}
	@Test
	@SpecCheckTest(order = 40, nPoints = 1, msg = "Most frequent character in \"cabababcbabacc\" is 'a'. ")
	public void testMostFrequentChar1() {
		String s = "cabababcbabacc";
		// a and b each occur five times and c four, so this is a tie that 'a' must win; 'a' both
		// occurs before 'b' and sorts before it.
		char c = LoopTheLoopyLoopingLoopers.findMostFrequentCharacter(s);
		assertChar('a', c);		
	}
	@Test
	@SpecCheckTest(order = 41, nPoints = 1, msg = "Most frequent character in \"*!!*..- - - -*\" is '-'. ")
	public void testMostFrequentChar3() {
		String s = "*!!*..- - - -*";
		// Punctuation and spaces count as characters: '-' occurs four times, ' ' and '*' three
		// times each, '!' and '.' twice each.
		char c = LoopTheLoopyLoopingLoopers.findMostFrequentCharacter(s);
		assertChar('-', c);		
	}	
	@Test
	@SpecCheckTest(order = 42, nPoints = 1, msg = "countOccurrences(\"aa\", \"aaaaa\", false) should return 2. ")
	public void testCountOccurrences1() {
		// Without overlap the matches start at 0 and 2; the search then resumes at index 4, where
		// only one 'a' is left, so the count is 2.
		int result = LoopTheLoopyLoopingLoopers.countOccurrences("aa", "aaaaa", false);
		assertEquals(2, result);		
	}	
	@Test
	@SpecCheckTest(order = 43, nPoints = 1, msg = "countOccurrences(\"aa\", \"aaaaa\", true) should return 4. ")
	public void testCountOccurrences2() {
		int result = LoopTheLoopyLoopingLoopers.countOccurrences("aa", "aaaaa", true);
		// With overlap every start from 0 to 3 matches, giving 4.
		assertEquals(4, result);		
	}	
	@Test
	@SpecCheckTest(order = 44, nPoints = 1, msg = "countOccurrences(\"aa\", \"ababab\", true) should return 0. ")
	public void testCountOccurrences3() {
		int result = LoopTheLoopyLoopingLoopers.countOccurrences("aa", "ababab", true);
		// No two a's are adjacent, so the expected count is 0 whether overlap is allowed or not.
		assertEquals(0, result);		
	}	
	@Test
	@SpecCheckTest(order = 45, nPoints = 1, msg = "countOccurrences(\"aa\", \"ababab\", false) should return 0. ")
	public void testCountOccurrences4() {
		int result = LoopTheLoopyLoopingLoopers.countOccurrences("aa", "ababab", false);
		assertEquals(0, result);		
	}	
	@Test
	@SpecCheckTest(order = 46, nPoints = 1, msg = "countOccurrences(\"xyzx\", \"xyxyxyzxyzxyzxy\", false) should return 2. ")
	public void testCountOccurrences5() {
		// Matches of xyzx start at indices 4, 7 and 10; without overlap the match at 4 covers up
		// to index 7, so the one at 7 is skipped and the one at 10 counts, giving 2.
		int result = LoopTheLoopyLoopingLoopers.countOccurrences("xyzx", "xyxyxyzxyzxyzxy", false);
		assertEquals(2, result);		
	}	
	@Test
	@SpecCheckTest(order = 47, nPoints = 1, msg = "countOccurrences(\"xyzx\", \"xyxyxyzxyzxyzxy\", true) should return 3. ")
	public void testCountOccurrences6() {
		// With overlap allowed, the starts 4, 7 and 10 all count, giving 3.
		int result = LoopTheLoopyLoopingLoopers.countOccurrences("xyzx", "xyxyxyzxyzxyzxy", true);
		assertEquals(3, result);		
	}	
	@Test
	@SpecCheckTest(order = 48, nPoints = 1, msg = "mergePreservingRuns(\"\", \"\") should return \"\". ")
	public void testInterleaved01() throws Exception {
		// Two empty inputs merge to an empty string.
		String result = LoopTheLoopyLoopingLoopers.mergePreservingRuns("","");
		assertEquals("", result);
	}
	@Test
	@SpecCheckTest(order = 49, nPoints = 1, msg = "mergePreservingRuns(\"abc\", \"\") should return \"abc\". ")
	public void testInterleaved02() throws Exception {
		String str1 = "abc";
		String str2 = "";
		// When one input is empty, the other comes back unchanged.
		assertEquals(str1, LoopTheLoopyLoopingLoopers.mergePreservingRuns(str1, str2));
	}
	@Test
	@SpecCheckTest(order = 50, nPoints = 1, msg = "mergePreservingRuns(\"abc\", \"xyz\") should return \"axbycz\". ")
	public void testInterleaved03() throws Exception {
		String str1 = "abc";
		String str2 = "xyz";
		// Single-character runs alternate between the inputs: a, x, b, y, c, z.
		assertEquals("axbycz", LoopTheLoopyLoopingLoopers.mergePreservingRuns(str1, str2));
	}
	@Test
	@SpecCheckTest(order = 51, nPoints = 1, msg = "mergePreservingRuns(\"abcde\", \"xyz\") should return \"axbyczde\". ")
	public void testInterleaved04() throws Exception {
		String str1 = "abcde";
		String str2 = "xyz";
		// Once the shorter input runs out, the rest of the longer one, here de, is appended in
		// order.
		assertEquals("axbyczde", LoopTheLoopyLoopingLoopers.mergePreservingRuns(str1, str2));
	}
	@Test
	@SpecCheckTest(order = 52, nPoints = 1, msg = "mergePreservingRuns(\"abbcde\", \"xxxyzzzz\") should return \"axxxbbyczzzzde\". ")
	public void testInterleaved05() throws Exception {
		String str1 = "abbcde";
		String str2 = "xxxyzzzz";
		// Runs move as whole units: a, xxx, bb, y, c, zzzz, then the leftover runs d and e of the
		// first input.
		assertEquals("axxxbbyczzzzde", LoopTheLoopyLoopingLoopers.mergePreservingRuns(str1, str2));
	}
	@Test
	@SpecCheckTest(order = 52, nPoints = 1, msg = "mergePreservingRuns(\"abbcdeee\", \"xxxyzzzzpqqqrss\") should return \"axxxbbyczzzzdpeeeqqqrss\". ")
	public void testInterleaved06() throws Exception {
		String str1 = "abbcdeee";
		String str2 = "xxxyzzzzpqqqrss";
		// The first input has runs a, bb, c, d, eee and the second has xxx, y, zzzz, p, qqq, r,
		// ss. Alternating them gives a xxx bb y c zzzz d p eee qqq, then the leftover r and ss.
		assertEquals("axxxbbyczzzzdpeeeqqqrss", LoopTheLoopyLoopingLoopers.mergePreservingRuns(str1, str2));
	}
	@Test
	@SpecCheckTest(order = 53, nPoints = 1, msg = "takeApartPreservingRuns(\"abcdef\") should return \"ace bdf\"")
	public void testTakeApart0() throws Exception {
		String s = "abcdef";
		// Runs at even positions (a, c, e) form the first part and runs at odd positions (b, d, f)
		// the second, with one space between the parts.
		assertEquals("ace bdf", LoopTheLoopyLoopingLoopers.takeApartPreservingRuns(s));
	}
	@Test
	@SpecCheckTest(order = 54, nPoints = 1, msg = "takeApartPreservingRuns(\"abcdefg\") should return \"aceg bdf\"")
	public void testTakeApart1() throws Exception {
		String s = "abcdefg";
		// An odd number of runs leaves the first part one run longer.
		assertEquals("aceg bdf", LoopTheLoopyLoopingLoopers.takeApartPreservingRuns(s));
	}
	@Test
	@SpecCheckTest(order = 55, nPoints = 1, msg = "takeApartPreservingRuns(\"aaabcdefff\") should return \"aaace bdfff\"")
	public void testTakeApart1a() throws Exception {
		String s = "aaabcdefff";
		// The runs are aaa, b, c, d, e, fff, so the even runs give aaace and the odd runs give
		// bdfff.
		assertEquals("aaace bdfff", LoopTheLoopyLoopingLoopers.takeApartPreservingRuns(s));
	}
	@Test
	@SpecCheckTest(order = 57, nPoints = 1, msg = "takeApartPreservingRuns(\"axxxxbbbbyccz\") should return \"abbbbcc xxxxyz\"")
	public void testTakeApart2() throws Exception {
		String s = "axxxxbbbbyccz";
		// The runs a, xxxx, bbbb, y, cc, z split into a+bbbb+cc and xxxx+y+z.
		assertEquals("abbbbcc xxxxyz", LoopTheLoopyLoopingLoopers.takeApartPreservingRuns(s));
	}
	@Test
	@SpecCheckTest(order = 58, nPoints = 1, msg = "takeApartPreservingRuns(\"\") should return string with just one space.")
	public void testTakeApart3() throws Exception {
		String s = "";
		// The separating space is present even when both parts are empty.
		assertEquals(" ", LoopTheLoopyLoopingLoopers.takeApartPreservingRuns(s));
	}
	@Test
	@SpecCheckTest(order = 59, nPoints = 1, msg = "takeApartPreservingRuns(\"a\") should return \"a \" ('a' followed by a space)")
	public void testTakeApart4() throws Exception {
		String s = "a";
		// The single run goes to the first part, leaving the second part empty after the space.
		assertEquals("a ", LoopTheLoopyLoopingLoopers.takeApartPreservingRuns(s));
	}
// -----------------------------------------------
// | HELPER METHODS
// -----------------------------------------------
	private void assertChar(char expected, char actual) {
		// Compares the chars directly so the failure message shows the characters themselves;
		// JUnit 4's assertEquals has no char overload, and chars passed to it widen to the long
		// version, whose message would show numeric codes.
		if (expected != actual) {
			fail("Expected " + expected + ", found " + actual);
		}
	}	
	
	/**
	 * Adds one sentence for each checked modifier flag that differs between two Modifier bit
	 * masks, inserting "not " when actual has a flag that expected lacks. For example, expected 9
	 * (PUBLIC|STATIC) with actual PUBLIC gives "It should be static. ", and identical masks give
	 * an empty string. Flags outside the checked set, such as synchronized or native, add no text.
	 */
	public static String getModifierDiff(int expected, int actual) {
		String msg = "";
		if (Modifier.isStatic(expected) != Modifier.isStatic(actual)) {
			msg += "It should "
					+ (Modifier.isStatic(actual) ? "not " : "") + "be static. ";
		}
		if (Modifier.isPublic(expected) != Modifier.isPublic(actual)) {
			msg += "It should "
					+ (Modifier.isPublic(actual) ? "not " : "") + "be public. ";
		}
		if (Modifier.isProtected(expected) != Modifier.isProtected(actual)) {
			msg += "It should "
					+ (Modifier.isProtected(actual) ? "not " : "") + "be protected. ";
		}
		if (Modifier.isPrivate(expected) != Modifier.isPrivate(actual)) {
			msg += "It should "
					+ (Modifier.isPrivate(actual) ? "not " : "") + "be private. ";
		}
		if (Modifier.isFinal(expected) != Modifier.isFinal(actual)) {
			msg += "It should "
					+ (Modifier.isFinal(actual) ? "not " : "") + "be final. ";
		}
		// Interface types also carry the ABSTRACT bit in getModifiers, so abstract is compared
		// only when the interface flags agree; this keeps one difference from producing two
		// messages.
		if (Modifier.isInterface(expected) != Modifier.isInterface(actual)) {
			msg += "It should "
					+ (Modifier.isInterface(actual) ? "not " : "") + "be interface. ";
		} else if (Modifier.isAbstract(expected) != Modifier.isAbstract(actual)) {
			msg += "It should "
					+ (Modifier.isAbstract(actual) ? "not " : "") + "be abstract. ";
		}
		return msg;
	}		

	/**
	 * Joins canonical type names, each followed by ".class" and separated by ", ". For example,
	 * {String, int} gives "java.lang.String.class, int.class", and an empty array gives "".
	 */
	private static String getTypesList(Class<?>[] types) {
	  String list = "";
	  if (types.length>0) {
	    list += types[0].getCanonicalName() + ".class";
	    for (int i=1; i < types.length; i++) {
	      list += ", " + types[i].getCanonicalName() + ".class";
	    }
	    return list;
	  }
	  return list;
	}
	

	@SpecCheckTest(order=0, msg="MISSING CLASS. ")
	@Test
	public void testForClasses() throws Exception {
	  try {
	    // The loaded Class is not inspected further: loading it is the whole check, and a
	    // ClassNotFoundException becomes a failed assertion with a hint about case, spelling and
	    // package.
	    @SuppressWarnings("unused")
        Class<?> cls = Class.forName("mini1.LoopTheLoopyLoopingLoopers");
	  } catch ( ClassNotFoundException e ) {
	    fail("A class by the name of mini1.LoopTheLoopyLoopingLoopers could not be found. Check case, spelling, and that you created your class in the right package.");
	  }
	}

	@SpecCheckTest(order=10, msg="Class does not conform to specification. ")
	@Test
	public void testMini1LoopTheLoopyLoopingLoopers() throws Exception {
	  try {
	    Class<?> cls = Class.forName("mini1.LoopTheLoopyLoopingLoopers");    
	    // The class must be public and neither final nor abstract, since any extra flag breaks the
	    // equality.
	    assertTrue("The modifiers for class mini1.LoopTheLoopyLoopingLoopers are not correct. " + getModifierDiff(Modifier.PUBLIC, cls.getModifiers()), Modifier.PUBLIC == cls.getModifiers());
	  } catch ( ClassNotFoundException e ) {
	    fail("A class by the name of mini1.LoopTheLoopyLoopingLoopers could not be found. Check case, spelling, and that you created your class in the right package.");
	  }

	  // Reused for each member below: exceptions holds the declared throws types, and
	  // outlawedExceptions holds those the specification forbids.
	  List<Class<?>> exceptions = null;
	  List<Class<?>> outlawedExceptions = null;

	  // Declared fields
	  List<Field> fields = new LinkedList<Field>();
	  // getDeclaredFields lists the fields declared in this class at every access level, but not
	  // inherited ones.
	  for (Field actual : Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredFields()) fields.add(actual);
	  for (Field actual : fields) {
	    // Static and instance fields face the same rule, private or protected, and differ only in
	    // their failure message.
	    if (Modifier.isStatic(actual.getModifiers())) {
	      assertTrue(String.format("Field mini1.LoopTheLoopyLoopingLoopers.%1$s is not in the specification. Any static fields you add should be private.",actual.getName()), Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
	    } else {
	      assertTrue("Instance variables must be private (or possibly protected). mini1.LoopTheLoopyLoopingLoopers." + actual.getName() + " is not. The only public variables should be specified constants, which must be static and final.",	Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
	    }
	  }

	  Constructor<?> ctor = null;
	  try { 
	    // getDeclaredConstructor with no types finds the no-argument constructor at any access
	    // level.
	    ctor =  Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredConstructor();
	  } catch (NoSuchMethodException e) {
	    fail("You need a constructor in class " + "mini1.LoopTheLoopyLoopingLoopers" + " taking 0 arguments.");
	  }
	  // The no-argument constructor must be private and nothing else. ctor is non-null here
	  // because fail above throws when the constructor is missing.
	  assertTrue("The modifiers for constructor mini1.LoopTheLoopyLoopingLoopers() are not correct. " + getModifierDiff(Modifier.PRIVATE, ctor.getModifiers()), Modifier.PRIVATE == ctor.getModifiers());


	  // Each declared throws type is checked against outlawedExceptions; that list is empty here,
	  // so no throws clause fails this check, and the same holds for every method below.
	  exceptions = Arrays.asList(ctor.getExceptionTypes());
	  outlawedExceptions = Arrays.asList(new Class[] {});
	  for (Class<?> exception : exceptions) {
	    assertFalse("The specification requires constructor mini1.LoopTheLoopyLoopingLoopers() to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));  	
	  }

	  // Declared constructors
	  List<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
	  // Collects every declared constructor; the required no-argument one is then removed so only
	  // extra constructors remain.
	  for (Constructor<?> actual : Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredConstructors()) ctors.add(actual);
	  
	  try {
	    ctor =  Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredConstructor();
	    // Constructor.equals matches on declaring class and parameter types, so the freshly
	    // looked-up object removes the matching entry from the list.
	    ctors.remove(ctor);
	  } catch (NoSuchMethodException e) {
	  }	  

	  for (Constructor<?> actual : ctors) {
	    // Only public extras that take arguments fail; the no-argument constructor was already
	    // removed above, and package-private or protected extras pass.
	    if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
	      // replaceAll strips the ".class" suffixes that getTypesList adds, so the message lists
	      // plain type names.
	      fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).",actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class","")));
	    }
	  }

	  // The same lookup, return-type, modifier and throws checks repeat for each of the eight
	  // required methods. A failed lookup calls fail, which throws, so method is never null at the
	  // checks that follow it.
	  Method method = null;
	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("isLucasSequence", java.lang.String.class);
	  } catch (NoSuchMethodException e) {
	    fail("You need a isLucasSequence method in class " + "mini1.LoopTheLoopyLoopingLoopers" + " taking 1 argument, having type java.lang.String.");
	  }
	  // boolean.class is the primitive type, so a method returning Boolean fails here.
	  assertEquals("Your method isLucasSequence(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers has the wrong return type.", boolean.class, method.getReturnType());
	  // 9 is Modifier.PUBLIC (1) plus Modifier.STATIC (8); exact equality also rejects extra flags
	  // such as final, which getModifierDiff then names in the message.
	  assertTrue("The modifiers for method isLucasSequence(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers are not correct. " + getModifierDiff(9, method.getModifiers()), 9 == method.getModifiers());

	  exceptions = Arrays.asList(method.getExceptionTypes());
	  outlawedExceptions = Arrays.asList(new Class[] {});
	  for (Class<?> exception : exceptions) {
	    assertFalse("The specification requires method isLucasSequence(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));  	
	  }

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("findSecondLargest", java.lang.String.class);
	  } catch (NoSuchMethodException e) {
	    fail("You need a findSecondLargest method in class " + "mini1.LoopTheLoopyLoopingLoopers" + " taking 1 argument, having type java.lang.String.");
	  }
	  assertEquals("Your method findSecondLargest(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers has the wrong return type.", int.class, method.getReturnType());
	  assertTrue("The modifiers for method findSecondLargest(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers are not correct. " + getModifierDiff(9, method.getModifiers()), 9 == method.getModifiers());

	  exceptions = Arrays.asList(method.getExceptionTypes());
	  outlawedExceptions = Arrays.asList(new Class[] {});
	  for (Class<?> exception : exceptions) {
	    assertFalse("The specification requires method findSecondLargest(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));  	
	  }

	  try {
	    // Parameter types must match exactly, so the third parameter must be the primitive boolean
	    // and not Boolean.
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("countOccurrences", java.lang.String.class, java.lang.String.class, boolean.class);
	  } catch (NoSuchMethodException e) {
	    fail("You need a countOccurrences method in class " + "mini1.LoopTheLoopyLoopingLoopers" + " taking 3 arguments, having types java.lang.String, java.lang.String, boolean.");
	  }
	  assertEquals("Your method countOccurrences(java.lang.String, java.lang.String, boolean) in class mini1.LoopTheLoopyLoopingLoopers has the wrong return type.", int.class, method.getReturnType());
	  assertTrue("The modifiers for method countOccurrences(java.lang.String, java.lang.String, boolean) in class mini1.LoopTheLoopyLoopingLoopers are not correct. " + getModifierDiff(9, method.getModifiers()), 9 == method.getModifiers());

	  exceptions = Arrays.asList(method.getExceptionTypes());
	  outlawedExceptions = Arrays.asList(new Class[] {});
	  for (Class<?> exception : exceptions) {
	    assertFalse("The specification requires method countOccurrences(java.lang.String, java.lang.String, boolean) in class mini1.LoopTheLoopyLoopingLoopers to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));  	
	  }

	  try {
	    // countIterations must take two primitive doubles; a version declared with int parameters
	    // would not be found by this lookup.
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("countIterations", double.class, double.class);
	  } catch (NoSuchMethodException e) {
	    fail("You need a countIterations method in class " + "mini1.LoopTheLoopyLoopingLoopers" + " taking 2 arguments, having types double, double.");
	  }
	  assertEquals("Your method countIterations(double, double) in class mini1.LoopTheLoopyLoopingLoopers has the wrong return type.", int.class, method.getReturnType());
	  assertTrue("The modifiers for method countIterations(double, double) in class mini1.LoopTheLoopyLoopingLoopers are not correct. " + getModifierDiff(9, method.getModifiers()), 9 == method.getModifiers());

	  
	  
	  exceptions = Arrays.asList(method.getExceptionTypes());
	  outlawedExceptions = Arrays.asList(new Class[] {});
	  for (Class<?> exception : exceptions) {
	    assertFalse("The specification requires method countIterations(double, double) in class mini1.LoopTheLoopyLoopingLoopers to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));  	
	  }

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("findMostFrequentCharacter", java.lang.String.class);
	  } catch (NoSuchMethodException e) {
	    fail("You need a findMostFrequentCharacter method in class " + "mini1.LoopTheLoopyLoopingLoopers" + " taking 1 argument, having type java.lang.String.");
	  }
	  // char.class is the primitive char, so returning Character or String fails here.
	  assertEquals("Your method findMostFrequentCharacter(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers has the wrong return type.", char.class, method.getReturnType());
	  assertTrue("The modifiers for method findMostFrequentCharacter(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers are not correct. " + getModifierDiff(9, method.getModifiers()), 9 == method.getModifiers());

	  exceptions = Arrays.asList(method.getExceptionTypes());
	  outlawedExceptions = Arrays.asList(new Class[] {});
	  for (Class<?> exception : exceptions) {
	    assertFalse("The specification requires method findMostFrequentCharacter(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));  	
	  }

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("eliminateRuns", java.lang.String.class);
	  } catch (NoSuchMethodException e) {
	    fail("You need a eliminateRuns method in class " + "mini1.LoopTheLoopyLoopingLoopers" + " taking 1 argument, having type java.lang.String.");
	  }
	  assertEquals("Your method eliminateRuns(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers has the wrong return type.", String.class, method.getReturnType());
	  assertTrue("The modifiers for method eliminateRuns(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers are not correct. " + getModifierDiff(9, method.getModifiers()), 9 == method.getModifiers());

	  exceptions = Arrays.asList(method.getExceptionTypes());
	  outlawedExceptions = Arrays.asList(new Class[] {});
	  for (Class<?> exception : exceptions) {
	    assertFalse("The specification requires method eliminateRuns(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));  	
	  }

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("mergePreservingRuns", java.lang.String.class, java.lang.String.class);
	  } catch (NoSuchMethodException e) {
	    fail("You need a mergePreservingRuns method in class " + "mini1.LoopTheLoopyLoopingLoopers" + " taking 2 arguments, having types java.lang.String, java.lang.String.");
	  }
	  assertEquals("Your method mergePreservingRuns(java.lang.String, java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers has the wrong return type.", String.class, method.getReturnType());
	  assertTrue("The modifiers for method mergePreservingRuns(java.lang.String, java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers are not correct. " + getModifierDiff(9, method.getModifiers()), 9 == method.getModifiers());

	  exceptions = Arrays.asList(method.getExceptionTypes());
	  outlawedExceptions = Arrays.asList(new Class[] {});
	  for (Class<?> exception : exceptions) {
	    assertFalse("The specification requires method mergePreservingRuns(java.lang.String, java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));  	
	  }

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("takeApartPreservingRuns", java.lang.String.class);
	  } catch (NoSuchMethodException e) {
	    fail("You need a takeApartPreservingRuns method in class " + "mini1.LoopTheLoopyLoopingLoopers" + " taking 1 argument, having type java.lang.String.");
	  }
	  assertEquals("Your method takeApartPreservingRuns(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers has the wrong return type.", String.class, method.getReturnType());
	  assertTrue("The modifiers for method takeApartPreservingRuns(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers are not correct. " + getModifierDiff(9, method.getModifiers()), 9 == method.getModifiers());

	  exceptions = Arrays.asList(method.getExceptionTypes());
	  outlawedExceptions = Arrays.asList(new Class[] {});
	  for (Class<?> exception : exceptions) {
	    assertFalse("The specification requires method takeApartPreservingRuns(java.lang.String) in class mini1.LoopTheLoopyLoopingLoopers to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));  	
	  }

	  // Declared methods
	  List<Method> methods = new LinkedList<Method>();
	  // Starts from all declared methods; each required method is removed below so only additions
	  // remain.
	  for (Method actual : Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethods()) methods.add(actual);
	  
	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("isLucasSequence", java.lang.String.class);
	    // Method.equals compares declaring class, name, parameter types and return type, so the
	    // repeated lookup removes the matching entry. A missing method already ended the test at
	    // its fail call above, so these empty catch blocks never do the reporting.
	    methods.remove(method);
	  } catch (NoSuchMethodException e) {
	  }	  

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("findSecondLargest", java.lang.String.class);
	    methods.remove(method);
	  } catch (NoSuchMethodException e) {
	  }	  

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("countOccurrences", java.lang.String.class, java.lang.String.class, boolean.class);
	    methods.remove(method);
	  } catch (NoSuchMethodException e) {
	  }	  

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("countIterations", double.class, double.class);
	    methods.remove(method);
	  } catch (NoSuchMethodException e) {
	  }	  

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("findMostFrequentCharacter", java.lang.String.class);
	    methods.remove(method);
	  } catch (NoSuchMethodException e) {
	  }	  

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("eliminateRuns", java.lang.String.class);
	    methods.remove(method);
	  } catch (NoSuchMethodException e) {
	  }	  

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("mergePreservingRuns", java.lang.String.class, java.lang.String.class);
	    methods.remove(method);
	  } catch (NoSuchMethodException e) {
	  }	  

	  try {
	    method = Class.forName("mini1.LoopTheLoopyLoopingLoopers").getDeclaredMethod("takeApartPreservingRuns", java.lang.String.class);
	    methods.remove(method);
	  } catch (NoSuchMethodException e) {
	  }	  

	  for (Method m : methods) {
	    // Bridge methods are skipped, and any method named main passes whatever its parameters.
	    // Everything else left must be private or protected, so package-private additions fail as
	    // well as public ones.
	    if (!m.isBridge() && !Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !(m.getName().equals("main"))) {
	      // The message names the method and its parameter types, with the ".class" suffixes
	      // removed.
	      fail(String.format("Method mini1.LoopTheLoopyLoopingLoopers.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).",m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class","")));
	    }
	  }     
	}
}
