// Stand-in of Minecraft's @GameTest.
package net.minecraft.gametest.framework;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameTest {
    String template() default "";

    int timeoutTicks() default 100;
}
