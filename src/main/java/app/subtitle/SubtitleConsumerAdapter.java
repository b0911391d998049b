/*
 * Passes each accepted value into an ImmutableList.Builder. index picks the expected type: 0 means
 * SubtitleCueGroup and any other value means CaptionEntry. A value of the wrong type throws
 * ClassCastException and is not added.
 */
package app.subtitle;

import app.captions.CaptionEntry;
import app.primitives.Consumer;
import app.util.ValueConsumer;

import com.google.common.collect.ImmutableList;

public final class SubtitleConsumerAdapter implements Consumer, ValueConsumer {
    public final int index;
    public final ImmutableList.Builder consumer;

    public SubtitleConsumerAdapter(ImmutableList.Builder builder, int index) {
        this.index = index;
        this.consumer = builder;
    }

    @Override
    public final void accept(Object object) {

        switch (index) {
            case 0:
                consumer.add((SubtitleCueGroup) object);
                return;
            default:
                consumer.add((CaptionEntry) object);
        }
    }

}
