/*
 * Drives single drawing, animation and parsing helpers directly, without full screens: stars, a
 * frame slideshow, colour maths, Lottie values and parsing, chart label rendering and font
 * loading. The chart renderers draw into TextCanvas, which records each drawText call's string and
 * position instead of painting, so the tests compare label text and coordinates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.provider.FontsContractCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.common.util.concurrent.Uninterruptibles;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GraphicsPiecesTest {

    private static final class TextCanvas extends Canvas {
        /**
         * texts and points grow together, so points.get(i) is where texts.get(i) was drawn.
         */
        final List<String> texts = new ArrayList<>();
        final List<float[]> points = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            points.add(new float[] {x, y});
        }
    }

    @Test
    public void aStarsColourIsItsOwn() {
        StarView gold = new StarView(RuntimeEnvironment.getApplication());
        StarView other = new StarView(RuntimeEnvironment.getApplication());
        // Only gold gets a colour. other is measured at 20 by 20 so onDraw has a size, and must
        // still paint its single path white.
        gold.setColor(0xffffc107);
        other.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        List<Integer> colours = new ArrayList<>();
        // The anonymous Canvas records each path's paint colour instead of drawing.
        other.onDraw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                colours.add(paint.getColor());
            }
        });
        assertEquals(Collections.singletonList(Color.WHITE), colours);
    }

    // The next frame's load waits until the slideshow has been paused.
    @Test
    public void aSlideshowPausedWhileLoadingAFrameShowsNoMoreFrames() throws InterruptedException {
        // loading opens once a background load has entered getItem. paused holds that load until
        // the test has paused the slideshow.
        CountDownLatch loading = new CountDownLatch(1);
        CountDownLatch paused = new CountDownLatch(1);
        ItemList frames = new ItemList(Arrays.asList(new Item("frames/1_0.png", 100), new Item("frames/1_1.png", 100))) {
            @Override
            public Item getItem(int position) {
                // Main-thread calls pass straight through. Only a call on another thread signals
                // loading and then blocks until paused opens.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    loading.countDown();
                    Uninterruptibles.awaitUninterruptibly(paused);
                }
                return super.getItem(position);
            }
        };
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageSlideshow slideshow = new ImageSlideshow(RuntimeEnvironment.getApplication(), view, frames, 10, 10);
        slideshow.start();
        // The bitmap shown straight after start. The slideshow must still show this same object at
        // the end.
        Bitmap first = ((BitmapDrawable) view.getDrawable()).getBitmap();
        slideshow.pause(false);
        // Waits until the background load is inside getItem, so pause(true) lands while that load
        // is in flight.
        loading.await();
        slideshow.pause(true);
        paused.countDown();
        // The real sleep lets the released background thread finish and post its result. idleFor
        // then runs the main looper's due and delayed tasks over 500 ms of fake time.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(first, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void coloursConvert() {
        // An L* of 50 must give an opaque colour whose L* reads back within 0.5.
        int grey = ColorConverter.colorFromLstar(50f);
        assertEquals(0xFF, Color.alpha(grey));
        assertEquals(50f, ColorConverter.lstarFromColor(grey), 0.5f);
        // Half-opaque red over opaque blue: red 255 × 128/255 = 128 (0x80), blue 255 × 127/255 =
        // 127 (0x7F), and alpha stays 0xFF. setAlpha replaces only the top byte, 0xFF with 0x10.
        assertEquals(0xFF80007F, ColorUtils.compositeColors(0x80FF0000, 0xFF0000FF));
        assertEquals(0x10123456, ColorUtils.setAlpha(0xFF123456, 0x10));
    }

    @Test
    public void animatableValuesAnimate() {
        // A single keyframe makes the value static, and its animation yields that keyframe's
        // value.
        ColorKeyframeAnimator color = new ColorKeyframeAnimator(Collections.singletonList(new Keyframe<>(0xFF00FF00)));
        assertTrue(color.isStatic());
        assertEquals(Integer.valueOf(0xFF00FF00), color.createAnimation().getValue());
        // x and y come from two separate float animatables, 3 and 4, joined into one PointF.
        SplitDimensionAnimatable point = new SplitDimensionAnimatable(
                new AnimatableFloatValue(Collections.singletonList(new Keyframe<>(3f))),
                new AnimatableFloatValue(Collections.singletonList(new Keyframe<>(4f))));
        PointF value = point.createAnimation().getValue();
        assertEquals(3f, value.x, 0f);
        assertEquals(4f, value.y, 0f);
    }

    @Test
    public void repeaterIsParsed() throws Exception {
        // The assertions tie c to the copies, o to the offset, nm to the name and hd to the hidden
        // flag. tr is an empty transform.
        String json = "{\"nm\":\"rep\",\"c\":{\"k\":3},\"o\":{\"k\":1},\"tr\":{},\"hd\":true}";
        JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes("UTF-8")))));
        // The parser is handed a reader already inside the object, so the test opens it first.
        reader.beginObject();
        Repeater repeater = RepeaterParser.parse(reader, new LottieComposition());
        assertEquals("rep", repeater.getName());
        assertTrue(repeater.isHidden());
        assertEquals(3f, repeater.getCopies().getKeyframes().get(0).startValue, 0f);
        assertEquals(1f, repeater.getOffset().getKeyframes().get(0).startValue, 0f);
    }

    @Test
    public void radarLabelsSitAroundTheWeb() {
        // layout gives the chart a 200 by 200 box, so the web has a centre and radius to place
        // labels around.
        RadarChart chart = new RadarChart(RuntimeEnvironment.getApplication());
        chart.layout(0, 0, 200, 200);
        List<String> labels = Arrays.asList("a", "b", "c", "d");
        chart.getXAxis().setValues(labels);
        TextCanvas canvas = new TextCanvas();
        new RadarChartRenderer(new ViewPortHandler(), chart.getXAxis(), chart).renderAxisLabels(canvas);
        assertEquals(labels, canvas.texts);
        // The first label sits at the top centre (100, 0) and the second at the right edge level
        // with the centre, so labels run clockwise from the top.
        assertEquals(100f, canvas.points.get(0)[0], 0.01f);
        assertEquals(0f, canvas.points.get(0)[1], 0.01f);
        assertEquals(200.5f, canvas.points.get(1)[0], 0.01f);
        assertEquals(100.5f, canvas.points.get(1)[1], 0.01f);
    }

    @Test
    public void horizontalBarAxisLabelsRunAlongTheTop() {
        ViewPortHandler viewPort = new ViewPortHandler();
        // All four offsets are 10, so the content area runs from x 10 to 190, a width of 180
        // pixels.
        viewPort.setChartDimens(200, 100, 10, 10, 10, 10);
        Transformer transformer = new Transformer(viewPort);
        transformer.prepareMatrix(0, 10, 0, 1);
        YAxisRendererHorizontalBarChart renderer = new YAxisRendererHorizontalBarChart(viewPort, new YAxis(), transformer);
        renderer.computeAxis(0, 10);
        TextCanvas canvas = new TextCanvas();
        renderer.renderAxisLabels(canvas);
        assertEquals(6, canvas.texts.size());
        for (int i = 0; i < 6; i++) {
            // Six labels across that width leave five gaps of 180 / 5 = 36, so label i sits at 10
            // + 36i. Each one is drawn above the content top at y 10.
            assertEquals(10f + 36f * i, canvas.points.get(i)[0], 0.01f);
            assertTrue(canvas.points.get(i)[1] < 10f);
        }
    }

    @Test
    public void fontWithoutFilesGivesNoTypeface() {
        // An empty FontInfo array offers no font file, so no typeface is made and the result is
        // null.
        assertNull(new FontApi29Impl().createFromFontInfoAsync(RuntimeEnvironment.getApplication(), null,
                new FontsContractCompat.FontInfo[0], 0));
    }
}
