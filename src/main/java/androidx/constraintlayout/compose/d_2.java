/*
 * Writes one side constraint of a reference into a JSON-like ObjectElement. The constructor picks
 * the side name this writer owns from an anchor index and a kind and keeps the target object. a()
 * and b() then store a four-element array of target id, target side name, margin and gone margin
 * under that side name. An unknown index logs an error and falls back to "start" or "top", so a
 * write still happens.
 */
package androidx.constraintlayout.compose;

import android.util.Log;

import parser.ArrayElement;
import parser.ContainerElement;
import parser.NumberElement;
import parser.ObjectElement;
import parser.StringElement;

public final class d_2 {

    public final ObjectElement a;
    public final String b;

    // kind 1 names a vertical anchor, any other kind a horizontal one
    public d_2(int anchorIndex, ObjectElement reference, int kind) {
        switch (kind) {
            case 1: {
                a = reference;
                String anchorName = "start";
                // Vertical sides: -2 start, -1 end, 0 left, 1 right. For example anchorIndex 1
                // with kind 1 gives "right", and anchorIndex 7 logs an error and leaves "start".
                switch (anchorIndex) {
                    case -2:
                        anchorName = "start";
                        break;
                    case -1:
                        anchorName = "end";
                        break;
                    case 0:
                        anchorName = "left";
                        break;
                    case 1:
                        anchorName = "right";
                        break;
                    default:
                        Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
                }
                b = anchorName;
                return;
            }
            default: {
                a = reference;
                String anchorName = "top";
                // Horizontal sides: 0 top, 1 bottom. Any other index, such as -2, logs an error
                // and leaves the default "top".
                switch (anchorIndex) {
                    case 0:
                        anchorName = "top";
                        break;
                    case 1:
                        anchorName = "bottom";
                        break;
                    default:
                        Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
                }
                b = anchorName;
                return;
            }
        }
    }

    // bit 2 of flags marks an omitted margin, which then defaults to 0
    public static void a(
            d_2 receiver,
            HorizontalAnchor otherAnchor,
            float margin, int flags) {

        // The mask tests the value 2. Flags 3 with margin 8 gives 3 & 2 = 2, so margin becomes 0;
        // flags 1 keeps 8.
        if ((flags & 2) != 0) {
            margin = 0;
        }
        // The gone margin can't be set through this method and is always written as 0.
        float goneMargin = 0;

        String anchor = "top";
        switch (otherAnchor.index) {
            case 0:
                anchor = "top";
                break;
            case 1:
                anchor = "bottom";
                break;
            default:
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
        }

        // Element order is target id, target side, margin, gone margin. For an anchor with id
        // "box", index 1 and margin 8, the array is ["box", "bottom", 8.0, 0.0].
        ContainerElement array = new ArrayElement(new char[0]);
        array.add(StringElement.from(otherAnchor.id.toString()));
        array.add(StringElement.from(anchor));
        array.add(new NumberElement(margin));
        array.add(new NumberElement(goneMargin));

        // Stored under the side name chosen in the constructor, such as "top", in the object given
        // there.
        receiver.a.put(receiver.b, array);
    }

    public static void b(
            d_2 receiver,
            VerticalAnchor other
    ) {
        // No margin parameter exists here, so both margin and gone margin are written as 0.
        float margin = 0;
        float goneMargin = 0;

        String anchor = "start";
        // Same vertical mapping as the constructor; for example index -1 becomes "end".
        switch (other.index) {
            case -2:
                anchor = "start";
                break;
            case -1:
                anchor = "end";
                break;
            case 0:
                anchor = "left";
                break;
            case 1:
                anchor = "right";
                break;
            default:
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
        }

        ContainerElement array = new ArrayElement(new char[0]);
        // The id is written through toString, so any id type works; a null id throws
        // NullPointerException.
        array.add(StringElement.from(other.id.toString()));
        array.add(StringElement.from(anchor));
        array.add(new NumberElement(margin));
        array.add(new NumberElement(goneMargin));

        receiver.a.put(receiver.b, array);
    }
}
