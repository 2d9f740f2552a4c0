package lib.frame.module.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a field to the view with the given id ({@code value} or {@code id}); with {@code click}
 * the target, a View.OnClickListener, also becomes the view's click listener.
 * See {@link AnnotateUtil#initBindView(Object, android.view.View)}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int value() default -1;

    int id() default -1;

    boolean click() default false;
}
