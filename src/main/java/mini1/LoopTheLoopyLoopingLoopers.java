package mini1;

import java.util.Scanner;

/**
 * Loop exercises: each method takes apart a number or a string with plain loops.
 */
public class LoopTheLoopyLoopingLoopers {
	private LoopTheLoopyLoopingLoopers() {
	}

	// Newton's steps for the square root of x, starting from x, until the square is within err.
	public static int countIterations(double x, double err) {
		double guess = x;
		int count = 0;
		while (Math.abs(guess * guess - x) > err) {
			guess = (guess + x / guess) / 2;
			count++;
		}
		return count;
	}

	public static String eliminateRuns(String s) {
		String result = "";
		int i = 0;
		while (i < s.length()) {
			result += s.charAt(i);
			i = runEnd(s, i);
		}
		return result;
	}

	// Copies of the largest count apart, so "5 5 3" gives 5.
	public static int findSecondLargest(String nums) {
		Scanner in = new Scanner(nums);
		int largest = in.nextInt();
		int second = in.nextInt();
		if (second > largest) {
			int temp = largest;
			largest = second;
			second = temp;
		}
		while (in.hasNextInt()) {
			int n = in.nextInt();
			if (n > largest) {
				second = largest;
				largest = n;
			} else if (n > second) {
				second = n;
			}
		}
		return second;
	}

	public static boolean isLucasSequence(String s) {
		Scanner in = new Scanner(s);
		int count = 0;
		int before = 0;
		int last = 0;
		while (in.hasNextInt()) {
			int n = in.nextInt();
			if (count >= 2 && n != before + last) {
				return false;
			}
			before = last;
			last = n;
			count++;
		}
		return true;
	}

	// On a tie, the character that appears first wins.
	public static char findMostFrequentCharacter(String s) {
		char result = 0;
		int most = 0;
		for (int i = 0; i < s.length(); i++) {
			int count = 0;
			for (int j = 0; j < s.length(); j++) {
				if (s.charAt(j) == s.charAt(i)) {
					count++;
				}
			}
			if (count > most) {
				most = count;
				result = s.charAt(i);
			}
		}
		return result;
	}

	public static int countOccurrences(String t, String s, boolean allowOverlap) {
		int count = 0;
		for (int i = 0; i + t.length() <= s.length(); i++) {
			if (s.startsWith(t, i)) {
				count++;
				// without overlap the next match may start only after this one
				if (!allowOverlap && t.length() > 0) {
					i += t.length() - 1;
				}
			}
		}
		return count;
	}

	// Runs of s1 and s2 alternate, s1's first; the longer one's leftover runs follow.
	public static String mergePreservingRuns(String s1, String s2) {
		String result = "";
		int i = 0;
		int j = 0;
		while (i < s1.length() || j < s2.length()) {
			int end = runEnd(s1, i);
			result += s1.substring(i, end);
			i = end;
			end = runEnd(s2, j);
			result += s2.substring(j, end);
			j = end;
		}
		return result;
	}

	// The runs at even places, one space, then the runs at odd places.
	public static String takeApartPreservingRuns(String s) {
		String even = "";
		String odd = "";
		boolean toEven = true;
		int i = 0;
		while (i < s.length()) {
			int end = runEnd(s, i);
			if (toEven) {
				even += s.substring(i, end);
			} else {
				odd += s.substring(i, end);
			}
			toEven = !toEven;
			i = end;
		}
		return even + " " + odd;
	}

	// The index just past the run that starts at start; start itself when s has no run there.
	private static int runEnd(String s, int start) {
		int end = start;
		while (end < s.length() && s.charAt(end) == s.charAt(start)) {
			end++;
		}
		return end;
	}
}
