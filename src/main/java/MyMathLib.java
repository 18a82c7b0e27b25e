/**
 * Integer helpers missing from CLDC's Math.
 */
class MyMathLib {

	static int abs(int value) {
		return value < 0 ? -value : value;
	}
}
