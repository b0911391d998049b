/*
 * Holds constant int arrays of attribute ids, one array per group, with ten empty groups. Every
 * non-empty array lists its ids in ascending numeric order, values near 16.8 million before those
 * near 2.13 billion, and an id added in its sorted place keeps that order.
 */
package app.styles;

public abstract class AttrStyleables {

	public static final int[] layoutGravityAttrs = {16842931};
	/**
	 * Each empty array is a distinct new int[0], so no two of them are the same object even though
	 * all have length zero.
	 */
	public static final int[] emptyAttrsA = new int[0];
	public static final int[] emptyAttrsB = new int[0];
	public static final int[] dividerAttrs = {16843071};
	public static final int[] colorAttrs = {2130968666, 2130968673, 2130968882, 2130969299, 2130970071, 2130970253};
	public static final int[] emptyAttrsC = new int[0];
	public static final int[] emptyAttrsD = new int[0];
	public static final int[] marginAttrs = {16843033, 2130969969, 2130970235, 2130970236};
	public static final int[] emptyAttrsE = new int[0];
	public static final int[] buttonAttrs = {16843015, 2130968743, 2130968754, 2130968755};
	public static final int[] emptyAttrsF = new int[0];
	public static final int[] emptyAttrsG = new int[0];
	public static final int[] emptyAttrsH = new int[0];
	public static final int[] paddingAttrs = {16843074, 2130970227, 2130970228, 2130970229};
	public static final int[] textAppearanceAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public static final int[] emptyAttrsI = new int[0];
	public static final int[] emptyAttrsJ = new int[0];
	public static final int[] elevationAttrs = {2130968633};
	public static final int[] iconAttrs = {16843016, 2130968825, 2130968826, 2130968827};
	public static final int[] sizeAttrs = {16843436, 16843437};
	public static final int[] itemAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static final int[] strokeAttrs = {16843126, 16843465, 2130969750};
	public static final int[] cornerAttrs = {2130969752, 2130969759};
	/**
	 * An id may appear in several arrays, as 16843126 does here and in strokeAttrs; the arrays are
	 * separate objects.
	 */
	public static final int[] shapeAttrs = {16842930, 16843126, 16843131, 16843362, 2130969797};
	public static final int[] titleAttrs = {16842752, 16842970, 2130969754, 2130969757, 2130970207};
	public static final int[] scrollAttrs = {16842964, 2130968675, 2130968676};
	public static final int[] headerAttrs = {16842960, 16842994, 16842995};
}
