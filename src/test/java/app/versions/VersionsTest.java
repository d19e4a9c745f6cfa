/*
 * Robolectric tests for the version components: a container holding ComponentFactory components, a
 * Context and VersionRegistrar yields a Describable listing name/version pairs. clearRegistry
 * nulls the static VersionRegistry.instance after each test, so registrations never carry into the
 * next test.
 */
package app.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;


import app.components.Component;
import app.components.ComponentContainer;
import app.components.ConstantFactory;

import java.util.Arrays;
import java.util.Collections;

import kotlin.KotlinVersion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionsTest {

    @After
    public void clearRegistry() {
        VersionRegistry.instance = null;
    }

    @Test
    public void describeListsComponentVersionsThenRegisteredOnes() {
        Context context = RuntimeEnvironment.getApplication();
        // beta's version comes from Context::getPackageName, so the Context component is
        // registered too.
        ComponentContainer container = new ComponentContainer(Arrays.asList(
                ComponentFactory.versionComponent("alpha", "1.0"),
                ComponentFactory.contextComponent("beta", Context::getPackageName),
                Component.builder(Context.class).factory(new ConstantFactory(context)).build(),
                Component.builder(Describable.class).factory(VersionRegistrar.INSTANCE).build()));
        Describable describable = (Describable) container.get(Describable.class);

        String base = "alpha/1.0 beta/altelix.app.realestate";
        assertEquals(base, describable.describe());
        // describe reads the registry on each call, so a version added after the first call
        // appears in the second.
        VersionRegistry.instance.registeredVersions.add(new LibraryVersion("gamma", "2"));
        assertEquals(base + " gamma/2", describable.describe());
    }

    @Test
    public void nullNameOrVersionThrows() {
        // Null names or versions fail as the component is made.
        assertThrows(NullPointerException.class, () -> ComponentFactory.versionComponent(null, "1"));
        assertThrows(NullPointerException.class, () -> ComponentFactory.versionComponent("a", null));
        ComponentContainer container = new ComponentContainer(Collections.singletonList(
                ComponentFactory.contextComponent("beta", context -> null)));
        // A context function that returns null fails later, only when getAll creates the Version
        // instances.
        assertThrows(NullPointerException.class, () -> container.getAll(Version.class));
    }

    @Test
    public void kotlinVersionIsTheRuntimes() {
        // KotlinVersion.CURRENT is the version of the Kotlin standard library on the classpath.
        assertEquals(KotlinVersion.CURRENT.toString(), ComponentFactory.kotlinVersion());
    }
}
