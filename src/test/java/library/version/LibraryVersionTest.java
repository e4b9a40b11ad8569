/*
 * Checks that a component runtime gathers every LibraryVersion set entry into HeartBeatInfo, and
 * how HeartBeatInfoImpl formats them. Versions from the container come first, then entries added
 * later through the static LibraryVersionHolder.instance, which both tests share. Entries are
 * written as name/version and joined by single spaces.
 */
package library.version;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Build;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionTest {

    @Before
    public void freshHolder() {
        // Clears the static holder so that each test sees only the versions that it registers
        // itself.
        LibraryVersionHolder.instance = null;
    }

    /** The README's example. */
    @Test
    public void runtimeReportsTheContainerVersionsThenTheAddedOnes() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run runs component work on the calling thread, and the empty list means no
        // registrars. Every component is passed in directly.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class),
                Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class))
                        .factory(new LibraryVersionFactory("app", Context::getPackageName)).build(),
                Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class))
                        .factory(new LibraryVersionFactory("sdk", c -> String.valueOf(Build.VERSION.SDK_INT))).build(),
                Component.builder(HeartBeatInfo.class).add(Dependency.setOf(LibraryVersion.class))
                        .factory(LibraryVersionRegistrar.INSTANCE).build());
        HeartBeatInfo heartBeatInfo = runtime.get(HeartBeatInfo.class);
        String fixed = heartBeatInfo.getLibraryVersions();
        System.out.println(fixed);
        // The container's set has no fixed order, so the strings are compared as sets. The
        // expected values depend on the application's package name and on Robolectric's SDK level.
        assertEquals(new HashSet<>(Arrays.asList("app/com.ralrario.workouttimer", "sdk/35")),
                new HashSet<>(Arrays.asList(fixed.split(" "))));

        // This test relies on runtime.get having filled the holder.
        LibraryVersionHolder.instance.libraryVersions.add(new LibraryVersionValue("plugin", "1.0"));
        System.out.println(heartBeatInfo.getLibraryVersions());
        // Added entries follow the container's entries, separated by a single space.
        assertEquals(fixed + " plugin/1.0", heartBeatInfo.getLibraryVersions());
    }

    @Test
    public void versionsJoinWithSingleSpacesAndNoTrailingOne() {
        assertEquals("", HeartBeatInfoImpl.formatLibraryVersions(Collections.emptySet()));
        // LinkedHashSet keeps insertion order, so the output is always "a/1 b/2".
        HeartBeatInfo onlyFixed = new HeartBeatInfoImpl(new LinkedHashSet<>(Arrays.asList(
                new LibraryVersionValue("a", "1"), new LibraryVersionValue("b", "2"))), new LibraryVersionHolder());
        assertEquals("a/1 b/2", onlyFixed.getLibraryVersions());
    }
}
