/*
 * Exercises small collection, formatting, version and coroutine helpers directly, with plain JUnit
 * and no Android runtime. Each test builds its input inline. Only fontNamesSortInRegisteredOrder
 * touches shared static state, and it clears that state after sorting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.ListMultimap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;

public class LibraryHelpersTest {

    @Test
    public void multimapKeepsKeysSortedAndValuesInOrder() {
        // Natural key order lists a before b whatever the insertion order, while the array-list
        // values keep b's entries in the order they were put.
        ListMultimap<String, Integer> map = KeyedMultimapBuilder.naturalKeyBuilder().arrayListValues().buildTable();
        map.put("b", 1);
        map.put("a", 2);
        map.put("b", 3);
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(map.keySet()));
        assertEquals(Arrays.asList(1, 3), map.get("b"));
        try {
            // A negative expected number of values per key throws IllegalArgumentException
            // straight away.
            KeyedMultimapBuilder.naturalKeyBuilder().withExpectedValuesPerKey(-1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void iteratorRefusesRemoval() {
        // The anonymous subclass supplies only hasNext and next. remove is inherited and must
        // throw.
        UnmodifiableIterator<String> it = new UnmodifiableIterator<String>() {
            @Override
            public boolean hasNext() {
                return false;
            }

            @Override
            public String next() {
                return null;
            }
        };
        try {
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void smallHelpers() {
        assertEquals("b", MoreObjects.firstNonNull(null, "b"));
        assertEquals(Integer.valueOf(9), ArrayFunctionsKt.maxOrNull(new int[] {3, 9, 2}));
        // An empty array has no maximum, so the result is null rather than a number.
        assertNull(ArrayFunctionsKt.maxOrNull(new int[0]));
        Object[] copy = ArrayFunctionsKt.copyRangeWithDefaults(new Object[] {1, 2}, new Object[3], 2, 1, 1, 2 | 4 | 8, null);
        assertEquals(Arrays.asList(1, 2, null), Arrays.asList(copy));
        assertEquals("$.a[2].b", PathFormatter.toPath(3, new int[] {3, 1, 5}, new String[] {"a", null, "b"}, new int[] {0, 2, 0}));
        ElementList list = new ElementList();
        for (int i = 0; i < 5; i++) {
            // Five adds must all be counted in size.
            list.add(new ElementBase());
        }
        assertEquals(5, list.size);
    }

    @Test
    public void versionsCompareByComponent() {
        // Components compare as numbers, so 2 < 10 puts 1.2.3 first. Compared as strings, 1.10.0
        // would come first because '1' < '2'.
        assertTrue(new KotlinVersion(1, 2, 3).compareTo(new KotlinVersion(1, 10, 0)) < 0);
        assertEquals("1.2.3", new KotlinVersion(1, 2, 3).toString());
        try {
            // 256 is outside the accepted component range, so construction throws.
            new KotlinVersion(256, 0, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // VersionInfo equality compares values: two separately built equal versions are equal, and
        // a differing second number makes them unequal.
        assertEquals(new VersionInfo(1, 2, "x"), new VersionInfo(1, 2, "x"));
        assertTrue(!new VersionInfo(1, 2, "x").equals(new VersionInfo(1, 3, "x")));
    }

    @Test
    public void fontNamesSortInRegisteredOrder() {
        // ORDER is shared static state, so the test clears it straight after sorting, before any
        // assertion can fail.
        SortOrder.ORDER.addAll(Arrays.asList("bold", "regular"));
        List<String> names = new ArrayList<>(Arrays.asList("regular", "bold"));
        names.sort(FontOrderComparator.INSTANCE);
        SortOrder.ORDER.clear();
        assertEquals(Arrays.asList("bold", "regular"), names);
    }

    @Test
    public void coroutineHelpers() throws Exception {
        // The block returns 42 without suspending, and runBlocking hands that result back.
        assertEquals(42, CoroutineBuildersKt.runBlocking$default(null, (scope, continuation) -> 42, 1, null));
        Job job = JobKt.Job((Job) null);
        // ExceptionContext must expose the job it holds under Job.Key.
        CoroutineContext context = new ExceptionContext(new IllegalStateException(), job);
        assertSame(job, context.get(Job.Key));
        // Adding a job to the empty context yields the job itself, and the empty context holds no
        // job.
        assertSame(job, EmptyCoroutineContext.INSTANCE.plus(job));
        assertNull(EmptyCoroutineContext.INSTANCE.get(Job.Key));
        DispatcherExecutor executor = new DispatcherExecutor();
        // The unconfined dispatcher runs the task inline, so ran is filled before execute returns.
        executor.dispatcher = Dispatchers.getUnconfined();
        List<String> ran = new ArrayList<>();
        executor.execute(() -> ran.add("now"));
        assertEquals(Arrays.asList("now"), ran);
    }
}
