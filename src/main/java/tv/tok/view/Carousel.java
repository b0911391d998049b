/*
 * Shows a ring of sound icons drawn in fake 3D. The user drags or flings the ring to rotate it,
 * and tapping the front icon plays its sound and reports it to a listener. Carousel wraps a single
 * CarouselContent child, which always lays itself out at 500 by 190. Carousel scales that child to
 * its own width when drawing, and scales touch points back by the inverse. SoundLoader is static
 * state shared by every carousel: loadAll starts the icon loads, and onAllLoaded publishes the
 * finished item array to every CarouselContent that registered when it was attached.
 * CarouselContent keeps a front index and a residual angle, which spin, the gesture callbacks and
 * its two posted animators change. Each change triggers a relayout that places five slots from
 * those two values.
 */
package tv.tok.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.tok.AppConfig;
import tv.tok.R;
import tv.tok.onboarding.Highlighter;
import tv.tok.onboarding.Onboarding;
import tv.tok.sound.SoundEffects;
import tv.tok.sound.SoundPlayer;

/**
 * Its only child is the fixed-size content view. This outer view adds scaling, touch mapping and
 * the public reload and pause entry points.
 */
public class Carousel extends ViewGroup {
    /**
     * iconName is the key used to load the icon, and soundName is both the sound played on tap and
     * the value passed to onItemClick.
     */
    public static class CarouselItem {
        public String iconName;

        public String soundName;

        /**
         * onAllLoaded publishes nothing until every item's iconFile is set. ItemView builds its
         * icon URI from this file.
         */
        File iconFile;
    }

    /**
     * onTouchStart comes from onInterceptTouchEvent. onCenterTap comes from a tap inside the
     * header area. onItemClick receives the soundName of the front item.
     */
    public interface CarouselListener {
        public void onTouchStart();

        public void onCenterTap();

        public void onItemClick(String animationName);
    }

    private CarouselContent content;
    /**
     * Ratio of this view's width to the content's fixed width of 500. It is set in onMeasure and
     * used both to draw the child and to undo the scale on touch points.
     */
    private float scale;
    private CarouselListener listener = null;

    private void init(Context context) {
        // The framework calls getChildStaticTransformation only when this flag is on. Without it
        // the content would draw unscaled.
        setStaticTransformationsEnabled(true);
        setClipChildren(false);

        this.content = new CarouselContent(context);
        addView(this.content);
    }

    public Carousel(Context context) {
        super(context);
        init(context);
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Carousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setListener(CarouselListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content ignores these specs and always reports 500 by 190, so only the width passed
        // to this view matters.
        this.content.measure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 1000 gives a scale of 2.0 and a height of round(190 * 2.0) =
        // 380, so the aspect ratio of the content is kept.
        this.scale = (float) width / this.content.getMeasuredWidth();
        int height = Math.round(this.content.getMeasuredHeight() * this.scale);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child is placed at its unscaled size. Enlargement happens only at draw time through
        // the static transformation below.
        int width = this.content.getMeasuredWidth();
        int height = this.content.getMeasuredHeight();
        this.content.layout(0, 0, width, height);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        // The Transformation object is reused between calls, so it is reset before the scale
        // matrix is written.
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        t.getMatrix().setScale(this.scale, this.scale);
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Converts the touch into content coordinates. With a scale of 2.0, a touch at (600, 200)
        // reaches the content as (300, 100). This keeps the hit tests there consistent with its
        // own layout numbers.
        Matrix matrix = new Matrix();
        matrix.setScale(1.0f / this.scale, 1.0f / this.scale);
        event.transform(matrix);

        // The content's return value is ignored. Returning true keeps this view as the receiver
        // for the rest of the gesture.
        this.content.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes each gesture away from the child at its down event. The framework
        // then stops asking to intercept for that gesture, so this callback fires once per
        // gesture, and the events reach the content only through onTouchEvent above.
        if (this.listener != null) {
            this.listener.onTouchStart();
        }
        return true;
    }

    /***
     * オンボーディングの状態を表示に反映します。
     */
    public void reload() {
        // Runs the intro spin if onboarding still has it pending, then shows or hides the
        // highlights to match onboarding state.
        this.content.resume();
    }

    public void pause() {
        this.content.pause();
    }

    /**
     * All fields are static, so every carousel in the process shares one published item array and
     * one list of waiting contents.
     */
    public static class SoundLoader {
        /***
         * リスナーが実装すべきインターフェース
         */
        private interface SoundLoadListener {
            public void onItemsLoaded(CarouselItem[] items);
        }

        public final static Object LOCK = new Object();

        /**
         * Starts empty, so a content that registers before any load finishes is rebuilt with no
         * items and shows only its header.
         */
        public static CarouselItem[] items = new CarouselItem[0];

        /**
         * Stops onAllLoaded from publishing twice for one loadAll run. loadAll resets it.
         */
        private static boolean loaded;

        private static List<SoundLoadListener> waiters = new ArrayList<SoundLoadListener>();

        /**
         * Locks on the array it is given. onAllLoaded takes the same lock when called with that
         * same array, so a reset cannot interleave with a publish.
         */
        public static void loadAll(final Context context, final CarouselItem[] items) {
            synchronized (items) {
                loaded = false;

                for (int i = 0; i < items.length; i++) {
                    // Each callback receives the array, the item's position and the context, so
                    // completion can later be matched to its item.
                    SoundPlayer.load(context, items[i].iconName, new SoundLoadedCallback(items, i, context));
                }
            }
        }

        static void onAllLoaded(Context context, CarouselItem[] items) {
            synchronized (items) {
                // Once this load round has been published, later completion calls do nothing.
                if (loaded) {
                    return;
                }

                // Publication waits for the last icon: while any item still lacks its file, the
                // call returns without loading sounds or notifying anyone.
                for (CarouselItem item : items) {
                    if (item.iconFile == null) {
                        return;
                    }
                }

                for (int i = 0, len = items.length; i < len; i++) {
                    // Sound loads are started with no callback, so the items are published without
                    // waiting for their sounds.
                    SoundPlayer.load(context, items[i].soundName, null);
                }

                loaded = true;
                // Replaces the shared array, so contents that register later also receive this set
                // right away.
                SoundLoader.items = items;

                synchronized (waiters) {
                    // Each registered content rebuilds its ItemViews from the new array, while
                    // both locks are held.
                    for (SoundLoadListener listener : waiters) {
                        listener.onItemsLoaded(SoundLoader.items);
                    }
                }
            }
        }

        /***
         * サウンドロード終了通知を受け取るオブジェクトを登録します。
         * 登録した時点で、現在のアイテムを即時通知します。
         */
        private static void register(SoundLoadListener impl) {
            // A second registration of the same listener is ignored. A new one is handed the
            // current items at once, so a view attached after loading still shows them.
            synchronized (waiters) {
                if (waiters.contains(impl)) {
                    return;
                }
                waiters.add(impl);
                impl.onItemsLoaded(items);
            }
        }

        private static void unregister(SoundLoadListener impl) {
            synchronized (waiters) {
                waiters.remove(impl);
            }
        }
    }

    /**
     * Holds the ring's state and does all layout, drawing order, hit testing and gestures for the
     * carousel. Its children are rebuilt on every layout pass.
     */
    private class CarouselContent extends ViewGroup
            implements GestureDetector.OnGestureListener, SoundLoader.SoundLoadListener {

        private ViewGroup header;
        private Highlighter highlighter;
        /**
         * Highlight state onboarding asked for. It is reapplied to the front item whenever a
         * rotation comes to rest.
         */
        private boolean highlighted;
        /**
         * Built from the published CarouselItems. The ring slots index into this array with
         * wraparound.
         */
        private ItemView[] items;
        /**
         * Position in items of the item shown at the front slot.
         */
        private int index = 0;
        /**
         * Item hit by the last down event, or -1 when the touch missed every item.
         */
        private int touchedIndex = -1;
        /**
         * Rotation in radians left over beyond the front slot. spin keeps it near the range -PI/6
         * to PI/6 by moving index one step when it crosses a bound.
         */
        private float angle = 0.0f;

        /**
         * Set while a drag is in progress, so the up or cancel handler knows to settle the ring
         * afterwards.
         */
        private boolean scrolling = false;
        /**
         * Set by onFling and cleared only when FlingAnimator finishes. While it is set, the up
         * handler leaves the settling to the fling.
         */
        private boolean flinging = false;

        private GestureDetector gestureDetector;
        private ScrollAnimator scroller = new ScrollAnimator();
        private FlingAnimator flinger = new FlingAnimator();

        private Bitmap background;
        private RectF bounds;
        private Paint paint;
        private ColorFilter colorFilter;

        public CarouselContent(Context context) {
            super(context);
            setup(context, null);
        }

        private void setup(Context context, AttributeSet attrs) {
            setStaticTransformationsEnabled(true);
            // Needed for the framework to consult getChildDrawingOrder, which paints back slots
            // before front ones.
            setChildrenDrawingOrderEnabled(true);
            setClipChildren(false);

            this.gestureDetector = new GestureDetector(context, this);
            this.background = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.toktv_bg_carousel
            );

            // MULTIPLY tints each icon with the configured foreground color. It is created once
            // and shared by every ItemView.
            this.colorFilter = new PorterDuffColorFilter(
                getResources().getColor(R.color.toktv_carousel_item_fg),
                PorterDuff.Mode.MULTIPLY
            );

            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing this view as root with attach false gives the header layout params without
            // adding it. onLayout adds it as the last child.
            this.header = (ViewGroup) inflater
                    .inflate(R.layout.toktv_view_carousel_groupphoto, this, false);
            this.highlighter = (Highlighter) this.header.findViewById(R.id.toktv_item_highlighter);

            // Empty until SoundLoader delivers items. Every use of index checks the length first
            // or finds no children.
            this.items = new ItemView[0];
            this.bounds = new RectF();
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setFilterBitmap(true);

            this.highlighted = false;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Registration immediately calls onItemsLoaded with whatever SoundLoader has
            // published, possibly nothing.
            SoundLoader.register(this);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            SoundLoader.unregister(this);
        }

        /***
         * アイテム一覧を受け取り、表示を作り直します。
         */
        @Override
        public void onItemsLoaded(CarouselItem[] soundItems) {
            Context context = getContext();

            // Old ItemViews are dropped and new ones are built, and the front resets to the first
            // item. The residual angle is kept.
            this.items = new ItemView[soundItems.length];
            for (int i = 0; i < soundItems.length; i++) {
                this.items[i] = new ItemView(context, soundItems[i]);
            }
            this.index = 0;

            invalidate();
            // onLayout adds the new views to the ring, so a layout pass is needed for them to
            // appear.
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Always 500 by 190 (500 * 0.38). The outer Carousel scales this to the real width, so
            // every dimension below can be computed against 500.
            setMeasuredDimension(500, Math.round(500 * 0.38f));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l, h = b - t;
            // Diameter of the ring's horizontal ellipse, 330 at the fixed width. Items move on a
            // radius of half that, 165.
            float rx = w * 0.66f;

            // Every child is removed and the five slots are refilled from the current index, so
            // items that rotate out of view are simply not re-added.
            detachAllViewsFromParent();

            // Items and the header are squares of 500 * 0.155 = 77.5, rounded to 78.
            int childWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(Math.round(w * 0.155f), MeasureSpec.EXACTLY);
            int childHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(Math.round(w * 0.155f), MeasureSpec.EXACTLY);

            for (int i = 0; i < 5; i++) {
                // Loop positions 0 to 2 hold index, index+1 and index+2. Positions 3 and 4 hold
                // index-2 and index-1. itemAt wraps all five into the array.
                int actualIndex = i < 3 ? index + i : index - (5 - i);
                ItemView item = itemAt(actualIndex);
                // With fewer than five items, several slots wrap to the same ItemView, and only
                // the first slot that reaches it places it. For two items at index 0, the children
                // are item 0, item 1 and the header.
                if (item == null || item.getParent() == this) {
                    continue;
                }

                // Appending keeps child order equal to slot order, with the header last.
                // getChildDrawingOrder depends on that order.
                addViewInLayout(item, -1, generateDefaultLayoutParams());
                item.setSelected(i == 0);
                item.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                // Every item is laid out at the origin. Its on-screen position comes only from the
                // camera translation in getChildStaticTransformation.
                item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());

                // Loop positions map to 0, 60 and 120 degrees, then skip 180 to use 240 and 300
                // degrees. No item sits directly behind the front.
                int angleIndex = i < 3 ? i : i + 1;
                float baseAngle = angleIndex * ((float) Math.PI / 3);
                float itemAngle = baseAngle + this.angle;

                // At a residual angle of 0, the front item gets (500 - 78) / 2 = 211, and the 60
                // degree slot gets 211 + 165 * sin(60°) ≈ 353.9.
                float offsetX = (w - item.getWidth()) / 2.0f + (rx / 2) * (float) Math.sin(itemAngle);
                // Depth grows as an item moves round the back. The 60 degree slot gets 165 * 0.5 *
                // 0.75 ≈ 61.9, and the 120 degree slot ≈ 185.6.
                float offsetZ = (rx / 2) * (1 - (float) Math.cos(itemAngle)) * 0.75f;

                // 奥行きに応じて y 位置を調整する
                float y = h - item.getHeight() - (float) Math.sin(0.4487989544868469) * offsetZ;
                // Items deeper in the ring are raised by their depth times the sine of a fixed
                // constant. For the front item (depth 0), y = 190 - 78 = 112 and offsetY = -112 +
                // 17.1 = -94.9.
                float offsetY = -y + h * 0.09f;

                item.setOffsetX(offsetX);
                item.setOffsetY(offsetY);
                item.setOffsetZ(offsetZ);

                // Only loop positions 2 and 3, the 120 and 240 degree slots, fade. Every other
                // slot stays fully opaque.
                if (i != 2 && i != 3) {
                    setItemAlpha(item, 1.0f);
                    continue;
                }

                // 奥側の 2 つのアイテムは回転角に応じてフェードさせる。
                float rate = (itemAngle - baseAngle + 0.13962634f) / 0.27925268f;
                // rate maps the residual angle linearly from -0.1396 to +0.1396 onto 0 to 1,
                // clamped. At an angle of 0 both back items are at half alpha.
                if (rate < 0) {
                    rate = 0;
                } else if (rate > 1) {
                    rate = 1;
                }
                // The two back items fade in opposite directions, so as one appears the other
                // disappears.
                float alpha = i == 3 ? rate : 1.0f - rate;
                setItemAlpha(item, alpha);
            }

            // Added after the items so it is always the last child and is drawn on top. It uses
            // the same 78 square spec.
            addViewInLayout(this.header, -1, generateDefaultLayoutParams());
            this.header.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            // Centered horizontally at (500 - 78) / 2 = 211, with its top at round(190 * 0.05) =
            // 10.
            int hl = Math.round((w - this.header.getMeasuredWidth()) / 2);
            int ht = Math.round(h * 0.05f);
            int hr = hl + this.header.getMeasuredWidth();
            int hb = ht + this.header.getMeasuredHeight();
            this.header.layout(hl, ht, hr, hb);

            // Area the background bitmap is stretched into. Until the first layout it is an empty
            // rectangle.
            this.bounds.left = 0;
            this.bounds.top = 0;
            this.bounds.right = w;
            this.bounds.bottom = h;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            try {
                // The background is painted before the children, so every item and the header
                // appear over it.
                canvas.drawBitmap(this.background, null, this.bounds, this.paint);
                super.dispatchDraw(canvas);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * The mapping assumes six children: five slots, then the header. With count 6 it draws
         * children 3, 2, 4, 1, 0, 5. That is the slots at 240, 120, 300, 60 and 0 degrees, then
         * the header. With no items the header is the only child, and the first test returns it.
         * With one to three items only slots 0 to 2 are filled, and they are drawn in reverse.
         */
        @Override
        protected int getChildDrawingOrder(int count, int drawingIndex) {
            // 最後はヘッダ、それ以外は奥のアイテムから順に描画する
            if (drawingIndex == count - 1) {
                return count - 1;
            }
            if (count < 5) {
                return count - 2 - drawingIndex;
            }

            // With five children (four items plus the header), the slots are 0, 60, 120 and 300
            // degrees, and this switch draws 120, 60, 300, then 0 degrees, then the header.
            switch (drawingIndex) {
            case 0:
                return count - 3;
            case 1:
                return count - 4;
            case 2:
                return count - 2;
            case 3:
                return count - 5;
            default:
                break;
            }

            // Reached for drawing index 4 when there are six children, giving the front slot.
            return 0;
        }

        /**
         * One Camera is shared by every item. save and restore around each use stop one item's
         * translation from leaking into the next.
         */
        private Camera camera = new Camera();

        @Override
        protected boolean getChildStaticTransformation(View child, Transformation t) {
            // Returning false leaves the header untransformed, at its plain layout position.
            if (!(child instanceof ItemView)) {
                return false;
            }

            ItemView item = (ItemView) child;
            t.clear();
            t.setTransformationType(Transformation.TYPE_MATRIX);

            // Center of the 500 by 190 content, (250, 95), which is the point the camera
            // projection is centered on.
            float centerX = getWidth() / 2f;
            float centerY = getHeight() / 2f;

            camera.save();
            Matrix matrix = t.getMatrix();
            // Larger Z pushes the item away from the camera, so items at the back of the ring draw
            // smaller.
            camera.translate(item.getOffsetX(), item.getOffsetY(), item.getOffsetZ());
            // Camera の変換を Matrix に取得する
            camera.getMatrix(matrix);
            // ビューの中心を基準に変換する
            matrix.preTranslate(-centerX, -centerY);
            // Moving the origin to the view center before the camera transform, and back after,
            // makes the perspective converge on the center of the content rather than its top-left
            // corner.
            matrix.postTranslate(centerX, centerY);
            float[] values = new float[9];
            matrix.getValues(values);
            camera.restore();

            // Keeps a copy of the final matrix so hitIndex can map an item's bounds the same way
            // they were drawn.
            item.setMatrixValues(values);

            return true;
        }

        /**
         * Returns null when there are no items. Otherwise any int, negative included, maps into
         * the array; with 5 items, -2 % 5 = -2 becomes 3.
         */
        private ItemView itemAt(int index) {
            if (this.items.length == 0) {
                return null;
            }

            index = index % this.items.length;
            if (index < 0) {
                index += this.items.length;
            }

            return this.items[index];
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        private void setItemAlpha(ItemView item, float alpha) {
            // View.setAlpha(float) exists only from Honeycomb on, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                item.setAlpha(alpha);
            } else {
                item.setAlpha(Math.round(255 * alpha));
            }
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent event) {
            // The detector runs first, so an onFling triggered by this up event has already set
            // flinging before the check below.
            boolean consumed = this.gestureDetector.onTouchEvent(event);
            int action = event.getAction();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                // The range check guards against an item array that was rebuilt smaller since the
                // down event.
                if (this.touchedIndex > -1 && this.touchedIndex < this.items.length) {
                    this.items[this.touchedIndex].setPressed(false);
                }
                if (this.scrolling) {
                    this.scrolling = false;

                    if (!this.flinging) {
                        // A drag that ends without a fling leaves a residual angle, and snapTo
                        // rotates it back to the nearest whole slot.
                        this.scroller.snapTo(this.index);
                    } else {
                        // フリング中は現在のアイテムの強調表示を戻す。
                        if (this.items.length > 0) {
                            this.items[this.index].setHighlighted(this.highlighted);
                        }
                    }
                }
            }

            return consumed;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Down events arrive already divided by the outer scale, so they match the unscaled
            // layout used by hitIndex.
            this.touchedIndex = hitIndex((int) e.getX(), (int) e.getY());
            // Only the front item shows a pressed state. Side items react on tap by rotating
            // instead.
            if (this.touchedIndex != -1 && this.touchedIndex == this.index) {
                this.items[this.touchedIndex].setPressed(true);
            }

            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // stub
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (this.touchedIndex > -1) {
                if (this.touchedIndex == this.index) {
                    this.items[this.touchedIndex].setPressed(false);

                    // The sound, the onboarding step and the listener all use this tapped front
                    // item.
                    CarouselItem item = this.items[this.touchedIndex].getItem();
                    int soundType = AppConfig.DeviceInfo.isHighEnd() ? 3 : 2;
                    SoundEffects.play(CarouselContent.this.getContext(), soundType, item.soundName);

                    Onboarding.getInstance().onItemTapped();

                    // A tap on the front item clears its highlight.
                    setHighlighted(false);
                    if (Carousel.this.listener != null) {
                        Carousel.this.listener.onItemClick(item.soundName);
                    }
                } else {
                    // Tapping a side item rotates it to the front by the shorter way round,
                    // without playing it.
                    this.scroller.snapTo(this.touchedIndex);
                }

                this.touchedIndex = 0;
                return true;
            } else {

                // ヘッダ領域のタップであればリスナーに通知する。
                float pointX = e.getX(), pointY = e.getY();
                // The header is never transformed, so its layout position in content coordinates
                // is directly comparable to the scaled-back tap point.
                float headerLeft = this.header.getX();
                float headerRight = headerLeft + this.header.getWidth();
                float headerTop = this.header.getY();
                float headerBottom = headerTop + this.header.getHeight();

                // The bounds test includes the edges. A tap outside the header and on no item
                // returns false.
                if (pointX < headerLeft || pointX > headerRight) {
                    return false;
                }

                if (pointY < headerTop || pointY > headerBottom) {
                    return false;
                }

                if (Carousel.this.listener != null) {
                    Carousel.this.listener.onCenterTap();
                }

                return true;
            }
        }

        @Override
        public boolean onScroll(
                MotionEvent e1, MotionEvent e2, float distanceX, float distanceY
        ) {
            // Marks the drag so the up handler settles the ring when the finger lifts.
            this.scrolling = true;

            // スクロール中は強調表示を無効にする。
            if (this.items.length > 0) {
                this.items[this.index].setHighlighted(false);
            }

            // Stops ancestors from taking over the gesture while the ring is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);

            // Circumference of the radius-165 ring, π * 330 ≈ 1036.7. A finger moving a given
            // distance turns the ring by the same arc length.
            float r = (float) (getWidth() * 0.66f * Math.PI);
            // distanceX is positive when the finger moves left. Dragging right by 100 px turns the
            // ring by 2π * 100 / 1036.7 ≈ 0.61 radians.
            float deltaAngle = (float) (Math.PI * 2 * -distanceX / r);
            spin(deltaAngle);

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // stub
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            this.flinging = true;
            // Converts pixels per second into radians per second on the radius-165 ring. For
            // example, 1650 px/s becomes 10 rad/s.
            float r = (getWidth() * 0.66f) / 2;
            this.flinger.fling(velocityX / r);
            // The detector's return value for the up event is left false. The fling continues on
            // its own through posted frames.
            return false;
        }

        public void resume() {
            Onboarding onboarding = Onboarding.getInstance();
            // The intro spin is shown once: onboarding is told right after the animation starts.
            if (onboarding.isIntroPending()) {
                animateIntro();
                onboarding.onIntroShown();
            }
            setHighlighted(onboarding.isItemHighlightVisible());
            setOverlayVisible(onboarding.isHeaderHighlightVisible());
        }

        public void pause() {
            setHighlighted(false);
            setOverlayVisible(false);
        }

        private void animateIntro() {
            if (this.items.length > 0) {
                // One step per item is a full turn of the ring. For example, 6 items turn 2π over
                // 6 * 0.35 = 2.1 s.
                this.scroller.glideBySteps(this.items.length);
            }
        }

        private void setHighlighted(boolean highlighted) {
            // The requested state is stored so animators can reapply it once motion stops, even
            // though rotation hides it meanwhile.
            this.highlighted = highlighted;
            if (this.items.length > 0) {
                this.items[this.index].setHighlighted(highlighted);
            }
        }

        private void setOverlayVisible(boolean visible) {
            if (visible) {
                this.highlighter.show();
            } else {
                this.highlighter.hide();
            }
        }

        @SuppressWarnings("unchecked")
        private int hitIndex(int screenX, int screenY) {
            // タップ位置に重なるアイテムを奥行きで並べ、先頭のインデックスを返す。
            List beforeSort = new ArrayList<View>();
            // Only ItemViews take part in the hit test. The header child is skipped here and
            // handled by onSingleTapUp.
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (!(child instanceof ItemView)) {
                    continue;
                }

                ItemView item = (ItemView) child;
                // This is the matrix saved by the last static transformation, so it reflects where
                // the item was last drawn.
                Matrix m = item.getTransformMatrix();

                float[] points = new float[3];
                points[0] = item.getLeft();
                points[1] = item.getTop();
                points[2] = 0.0f;
                // Both corners go through the same camera matrix, giving an axis-aligned box in
                // content coordinates for the hit test.
                m.mapPoints(points);
                int l = (int) points[0];
                int t = (int) points[1];
                points[0] = item.getRight();
                points[1] = item.getBottom();
                points[2] = 0.0f;
                m.mapPoints(points);
                int r = (int) points[0];
                int b = (int) points[1];

                // The test is strict, so a touch exactly on an edge does not count as a hit.
                if (l < screenX && r > screenX && t < screenY && b > screenY) {
                    beforeSort.add(item);
                }
            }

            // compareTo orders by depth, smallest Z first, so the item nearest the viewer wins
            // when several overlap.
            Collections.sort(beforeSort);
            if (beforeSort.size() > 0) {
                View top = (View) beforeSort.get(0);
                // The winning view is looked up in items so callers get an array index comparable
                // with index.
                for (int i = 0; i < this.items.length; i++) {
                    if (top == this.items[i]) {
                        return i;
                    }
                }
            }

            return -1;
        }

        /**
         * Changes index by at most one step per call. Crossing +PI/6 brings the previous item
         * forward, and crossing -PI/6 brings the next item forward, each time shifting the angle
         * by PI/3 so the item moves smoothly from one slot to the next.
         */
        private void spin(float deltaAngle) {
            this.angle += deltaAngle;
            if (this.angle >= (float) Math.PI / 6) {
                this.angle -= (float) Math.PI / 3;
                this.index--;
                if (this.index < 0) {
                    this.index = this.items.length - 1;
                }
            } else if (this.angle <= -(float) Math.PI / 6) {
                this.angle += (float) Math.PI / 3;
                this.index++;
                if (this.index == this.items.length) {
                    this.index = 0;
                }
            }

            // Positions are computed in onLayout, so every angle change needs a new layout pass as
            // well as a redraw.
            invalidate();
            requestLayout();
        }

        /**
         * Runs a timed rotation one posted frame at a time. The total turn is applied as eased
         * increments, and each run of it ends by snapping to the current index.
         */
        private class ScrollAnimator implements Runnable {
            private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
            private float speed;
            private float progress;
            private long startTime;
            private float duration;

            /**
             * Picks between turning forward and backward round the ring to bring the given item to
             * the front with zero residual angle.
             */
            public void snapTo(int index) {
                removeCallbacks(this);

                // diff1 is the step count one way and diff2 the other way round. With 5 items,
                // moving from 0 to 1 gives diff1 = 1 and diff2 = -4.
                int diff1 = index - CarouselContent.this.index;
                int diff2 = diff1 >= 0 ? diff1 - CarouselContent.this.items.length :
                        CarouselContent.this.items.length + diff1;
                float angle1 = diff1 * ((float) Math.PI / 3);
                float angle2 = diff2 * ((float) Math.PI / 3);

                // 回転量の小さい方向を選ぶ。
                float diff;
                float scrollBy1 = -(angle1 + (diff1 >= 0 ? CarouselContent.this.angle : -CarouselContent.this.angle));
                float scrollBy2 = -(angle2 + (diff2 >= 0 ? CarouselContent.this.angle : -CarouselContent.this.angle));
                // In that example, with an angle of 0, scrollBy1 = -PI/3 and scrollBy2 = 4PI/3, so
                // the shorter -PI/3 is chosen. Spinning negative advances index to 1.
                diff = Math.abs(scrollBy1) < Math.abs(scrollBy2) ? scrollBy1 : scrollBy2;

                // 移動が不要なら強調表示を反映する。
                if (diff == 0) {
                    if (CarouselContent.this.items.length > 0) {
                        CarouselContent.this.items[CarouselContent.this.index].setHighlighted(
                            CarouselContent.this.highlighted
                        );
                    }
                    return;
                }

                // speed holds the total angle to turn. progress counts how much of it has been
                // applied so far.
                this.speed = diff;
                this.progress = 0.0f;
                this.duration = 0.35f; // seconds
                this.startTime = SystemClock.elapsedRealtime();
                post(this);
            }

            public void glideBySteps(int steps) {
                removeCallbacks(this);

                // Turns by whole slots with no correction for the current residual angle. The
                // snapTo at the end of run removes any remainder.
                float angle = steps * ((float) Math.PI / 3);
                if (angle == 0) {
                    return;
                }

                this.speed = angle;
                this.progress = 0.0f;
                // Each step gets 0.35 s, so long intros keep the same pace per item.
                this.duration = 0.35f * steps; // seconds
                this.startTime = SystemClock.elapsedRealtime();
                post(this);
            }

            @Override
            public void run() {
                // The front item's highlight stays hidden for every frame the ring is moving.
                if (CarouselContent.this.items.length > 0) {
                    CarouselContent.this.items[CarouselContent.this.index].setHighlighted(false);
                }

                float rate, delta;
                if (this.duration > 0) {
                    // Elapsed fraction of the duration, clamped to the range 0 to 1.
                    rate = (SystemClock.elapsedRealtime() - this.startTime) / 1000f / this.duration;
                    rate = rate < 0 ? 0 : (rate > 1 ? 1f : rate);
                } else {
                    rate = 1f;
                }

                // Applies only the part of the eased total not yet applied. The increments
                // therefore add up to speed whatever the frame timing.
                delta = this.speed * this.interpolator.getInterpolation(rate) - this.progress;
                this.progress += delta;
                CarouselContent.this.spin(delta);
                CarouselContent.this.invalidate();
                CarouselContent.this.requestLayout();

                if (rate < 1f) {
                    post(this);
                } else {
                    // A final snapTo either restores the highlight, when no angle is left, or
                    // starts a short correction.
                    this.snapTo(CarouselContent.this.index);
                }
            }
        }

        /**
         * A fling has two phases. The ring first slows at 5 rad/s² from the clamped launch speed
         * down to 3 rad/s, then turns at 3 rad/s until the next slot boundary in the direction of
         * motion.
         */
        private class FlingAnimator implements Runnable {
            private float speed;
            private float duration;
            private float offset;
            private float sign;
            private long startTime;
            private boolean started;
            private float endOffset;
            private float lastOffset;

            public void fling(float velocity) {
                removeCallbacks(this);

                // Direction is kept apart from magnitude so that the phase formulas work with
                // positive amounts only.
                this.sign = velocity < 0 ? -1 : 1;

                this.speed = Math.abs(velocity);
                // The launch speed is clamped to 3 to 10 rad/s. Any fling therefore has at least
                // the constant 3 rad/s phase.
                if (this.speed > 10.0f) {
                    this.speed = 10.0f;
                } else if (this.speed < 3.0f) {
                    this.speed = 3.0f;
                }

                // At 10 rad/s the slowing phase lasts (10 - 3) / 5 = 1.4 s and covers -2.5 * 1.96
                // + 14 = 9.1 radians. At 3 rad/s it lasts 0 s and covers nothing.
                this.startTime = SystemClock.elapsedRealtime();
                // 減速度 5 で速度が 3 に落ちるまでの時間
                this.duration = (3.0f - this.speed) / -5.0f;

                // 減速区間の終わりまでの回転量
                this.offset = -2.5f * this.duration * this.duration + this.speed * this.duration;
                // started false means the end of the second phase has not been computed yet.
                // lastOffset counts the turn applied so far.
                this.started = false;
                this.lastOffset = 0;

                post(this);
            }

            @Override
            public void run() {
                if (CarouselContent.this.items.length > 0) {
                    // 回転中は強調表示を無効にする。
                    CarouselContent.this.items[CarouselContent.this.index].setHighlighted(false);
                }

                long now = SystemClock.elapsedRealtime();
                float elapsedMillis = now - this.startTime;
                // Elapsed seconds since the fling began, as a float.
                float time = elapsedMillis / 1000;

                float offset;
                float offsetDiff;
                // While slowing, the distance covered follows speed * t - 2.5 * t². Only the
                // increase since the last frame is spun.
                if (time < this.duration) {
                    // 減速しながら回転する
                    offset = -2.5f * time * time + time * this.speed;
                    offsetDiff = offset - this.lastOffset;
                    CarouselContent.this.spin(this.sign * offsetDiff);
                    this.lastOffset = offset;
                    post(this);
                } else {
                    // The end point is fixed once, from the residual angle at the moment the
                    // slowing phase ends.
                    if (!this.started) {
                        // 次のアイテムの位置までの残りの回転量を求める。
                        float scollValue = this.sign > 0 ?
                                (CarouselContent.this.angle >= 0 ? (float) Math.PI / 3 - CarouselContent.this.angle : -CarouselContent.this.angle) :
                                (CarouselContent.this.angle >= 0 ? CarouselContent.this.angle : CarouselContent.this.angle + (float) Math.PI / 3);
                        // Moving positive with an angle of 0.2, the remaining turn is PI/3 - 0.2 ≈
                        // 0.85 rad, which takes about 0.28 s at 3 rad/s.
                        this.endOffset = scollValue + this.offset;
                        this.started = true;
                    }

                    // 一定の速度で次のアイテムの位置まで回転する。
                    offset = this.offset + 3 * (time - this.duration);
                    if (offset < this.endOffset) {
                        offsetDiff = offset - this.lastOffset;
                        CarouselContent.this.spin(this.sign * offsetDiff);
                        this.lastOffset = offset;
                        post(this);
                    } else {
                        // The last step applies exactly the remainder, so the ring does not
                        // overshoot endOffset.
                        offsetDiff = this.endOffset - this.lastOffset;
                        CarouselContent.this.spin(this.sign * offsetDiff);

                        // Removes any floating-point residue so that the ring rests exactly on a
                        // slot.
                        CarouselContent.this.spin(-CarouselContent.this.angle);
                        CarouselContent.this.flinging = false;

                        // With the angle at zero, snapTo finds nothing to turn and restores the
                        // front highlight.
                        CarouselContent.this.scroller.snapTo(CarouselContent.this.index);
                    }
                }
            }
        }

        /**
         * Holds a carousel item's icon view, together with the offsets onLayout computed for it
         * and the drawn matrix used for hit testing.
         */
        private class ItemView extends FrameLayout implements Comparable {
            private CarouselItem item;

            private float offsetX;
            private float offsetY;
            private float offsetZ;
            /**
             * Filled by setMatrixValues from getChildStaticTransformation and read by hitIndex.
             */
            private Matrix matrix;

            private Highlighter highlighter;

            public ItemView(Context context, CarouselItem item) {
                super(context);

                this.matrix = new Matrix();
                setItem(item);
                setClipChildren(false);

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                @SuppressLint("InflateParams")
                View itemView = inflater.inflate(R.layout.toktv_view_carousel_sounditem, null, false);

                this.highlighter = (Highlighter) itemView.findViewById(R.id.toktv_item_highlighter);

                ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                // Requires iconFile to be set. onAllLoaded publishes an array only when every
                // item's iconFile is non-null.
                imageView.setImageURI(Uri.fromFile(item.iconFile));
                imageView.setColorFilter(CarouselContent.this.colorFilter);

                addView(itemView);
            }

            public CarouselItem getItem() {
                return this.item;
            }

            public void setItem(CarouselItem item) {
                this.item = item;
            }

            public float getOffsetX() {
                return this.offsetX;
            }

            public void setOffsetX(float x) {
                this.offsetX = x;
            }

            public float getOffsetY() {
                return this.offsetY;
            }

            public void setOffsetY(float y) {
                this.offsetY = y;
            }

            public float getOffsetZ() {
                return this.offsetZ;
            }

            public void setOffsetZ(float z) {
                this.offsetZ = z;
            }

            public Matrix getTransformMatrix() {
                return this.matrix;
            }

            public void setMatrixValues(float[] values) {
                this.matrix.setValues(values);
            }

            /**
             * Shows or hides this item's own highlighter, separate from the header's.
             */
            public void setHighlighted(boolean highlighted) {
                if (highlighted) {
                    this.highlighter.show();
                } else {
                    this.highlighter.hide();
                }
            }

            @Override
            public int compareTo(Object another) {
                // Lets Collections.sort in hitIndex order items by depth.
                return compareDepth((ItemView) another);
            }

            public int compareDepth(ItemView other) {
                // The difference is truncated to int, so depths less than 1 apart compare equal.
                // For example, 61.9 against 185.6 gives -123, so the first item sorts ahead.
                return (int) (this.offsetZ - other.offsetZ);
            }
        }

    }
}
