// Stand-in of Minecraft's GameTestServer.
package net.minecraft.gametest.framework;

import java.lang.reflect.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.neoforged.neoforge.gametest.*;

public final class GameTestServer {
    public static int runTests(Collection<Class<?>> classes) {
        int passed = 0, failed = 0;
        for (Class<?> holder : classes) {
            GameTestHolder namespace = holder.getAnnotation(GameTestHolder.class);
            if (namespace == null) continue;
            PrefixGameTestTemplate prefix = holder.getAnnotation(PrefixGameTestTemplate.class);
            String className = holder.getSimpleName().toLowerCase(Locale.ROOT);
            List<Method> tests = List.of(holder.getMethods()).stream().filter(m -> m.isAnnotationPresent(GameTest.class))
                .sorted(Comparator.comparing(Method::getName)).toList();
            for (Method test : tests) {
                GameTest info = test.getAnnotation(GameTest.class);
                String template = (prefix == null || prefix.value() ? className + "." : "") + info.template();
                String name = className + "." + test.getName().toLowerCase(Locale.ROOT);
                try {
                    if (ResourceManager.find("data/" + namespace.value() + "/structure/" + template + ".nbt") == null)
                        throw new IllegalStateException("Missing structure " + namespace.value() + ":" + template);
                    GameTestHelper helper = new GameTestHelper(new ServerLevel(), new BlockPos(0, 2, 0));
                    test.invoke(null, helper);
                    // The test method runs once and must have called succeed before it returns;
                    // Minecraft ticks the test and waits up to timeoutTicks for success.
                    if (!helper.succeeded) throw new IllegalStateException("Did not succeed within " + info.timeoutTicks() + " ticks");
                    passed++;
                    System.out.println("PASS " + name);
                } catch (Exception e) {
                    failed++;
                    Throwable cause = e instanceof InvocationTargetException invocation ? invocation.getCause() : e;
                    System.out.println("FAIL " + name + ": " + cause);
                }
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        return failed;
    }
}
