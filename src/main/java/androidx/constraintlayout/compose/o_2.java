/*
 * Registry that builds constraint references and helpers on demand. Plain references live in c
 * under caller keys, seeded with the root reference under 0. Helpers get generated keys and live
 * in d. b() is the get-or-create entry point; d() attaches a HelperFacade to such a reference, and
 * e() makes a fresh helper from its kind. a() queues commands in order and sets j, and c() rounds
 * float values to pixels.
 */
package androidx.constraintlayout.compose;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.core.state.State$Helper;

import helpers.AlignReference;
import helpers.BarrierReference;
import helpers.DirectionalHelperReference;
import helpers.GroupHelperReference;
import helpers.HelperFacade;
import helpers.HorizontalChainReference;
import helpers.VerticalChainReference;

import references.ConstraintReference;
import references.HelperReference;
import references.Reference;

import units.DragThresholdProvider;

import utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class o_2 {

    /**
     * Keyed by HashMap equality, so Integer 0 and the string "0" are different entries.
     */
    public final HashMap c;
    public final HashMap d;
    public final ConstraintReference f;
    public final DragThresholdProvider k;
    public n_2 a;

    public final HashMap e;
    /**
     * Counter for generated helper keys, advanced once per e() call.
     */
    public int g = 0;
    public boolean b = true;
    public final ArrayList h = new ArrayList<>();
    public final ArrayList i = new ArrayList<>();
    public boolean j = true;

    public long l;

    public o_2(DragThresholdProvider k) {
        this.c = new HashMap();
        this.d = new HashMap<>();
        this.e = new HashMap<>();

        this.f = new ConstraintReference(this);
        this.f.key = 0;
        this.c.put(0, this.f);

        this.k = k;
        this.l = ViewUtils.createConstraints(0, 0, 15);

        final LayoutDirection direction = LayoutDirection.Ltr;

        // Kind 0 n_2 around this state; its b(float) multiplies by k's scale.
        this.a = new n_2(this, 0);
    }

    public final ConstraintReference b(Object key) {
        // Lookup first, create and register on a miss. A key already holding a
        // non-ConstraintReference entry makes this return null, not a new reference.
        Reference reference = (Reference) c.get(key);
        if (reference == null) {
            final ConstraintReference ref = new ConstraintReference(this);
            reference = ref;
            this.c.put(key, ref);
            ref.key = key;
        }
        return reference instanceof ConstraintReference ? (ConstraintReference) reference : null;
    }

    public final HelperFacade d(int type, String key) {
        final ConstraintReference ref = b(key);
        // The facade is replaced only when it is absent or not a HelperFacade. d(1, "g") followed
        // by d(2, "g") returns the same helper, still of type 1.
        if (ref.facade == null || !(ref.facade instanceof HelperFacade)) {
            final HelperFacade helper = new HelperFacade(this);
            helper.type = type;
            helper.key = key;
            ref.facade = helper;
            ref.setTarget(helper.getTarget());
        }
        return (HelperFacade) ref.facade;
    }

    public final HelperReference e(final State$Helper helper) {
        // With g at 0, the key is "__HELPER_KEY_0__" and g becomes 1. Because g only grows, the
        // lookup below misses unless d already holds that key.
        String key = "__HELPER_KEY_" + this.g++ + "__";
        final HelperReference result;
        final HashMap helpersByKey = this.d;

        if (((HelperReference) helpersByKey.get(key)) == null) {

            // By ordinal: 0 horizontal chain, 1 vertical chain, 2 and 3 align references with
            // third argument 0 or 1 and bias 0.5, 4 barrier, 6–7 directional, 8–10 group. 5 and
            // any other ordinal give a plain HelperReference.
            switch (helper.ordinal()) {
                case 0:
                    result = new HorizontalChainReference(this, State$Helper.HORIZONTAL_CHAIN);
                    break;
                case 1:
                    result = new VerticalChainReference(this, State$Helper.VERTICAL_CHAIN);
                    break;
                case 2:
                    final AlignReference firstAlign = new AlignReference(this, State$Helper.ALIGN_VERTICALLY, 0);
                    firstAlign.bias = 0.5f;
                    result = firstAlign;
                    break;
                case 3:
                    final AlignReference secondAlign = new AlignReference(this, State$Helper.ALIGN_VERTICALLY, 1);
                    secondAlign.bias = 0.5f;
                    result = secondAlign;
                    break;
                case 4:
                    result = new BarrierReference(this);
                    break;
                case 6:
                    // fall-through
                case 7:
                    result = new DirectionalHelperReference(this, helper);
                    break;
                case 8:
                    // fall-through
                case 9:
                    // fall-through
                case 10:
                    final GroupHelperReference group = new GroupHelperReference(this, helper);
                    result = group;
                    break;
                default:
                    result = new HelperReference(this, helper);
            }

            result.key = key;
            helpersByKey.put(key, result);
        } else {
            result = (HelperReference) helpersByKey.get(key);
        }
        return result;
    }

    public final void a(Object command) {
        // Commands are kept in call order, and every addition sets j back to true.
        h.add(command);
        j = true;
    }

    public final int c(Float value) {
        // Math.round rounds halves upward: 2.5f gives 3 and -2.5f gives -2. A null value throws
        // NullPointerException on unboxing.
        return Math.round(value.floatValue());
    }
}
