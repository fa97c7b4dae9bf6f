/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hands posted events to the {@link Subscriber} methods of registered objects, always on the main
 * thread: at once when posted there, otherwise through the main looper.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Object lock = new Object();
    /** Registered objects, in registration order, each with its subscriber methods. */
    private final List<Registration> registrations = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Starts delivering events to subscriber's @Subscriber methods; registering again does nothing. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            throw new IllegalArgumentException("subscriber == null");
        }
        List<Method> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (lock) {
            if (indexOf(subscriber) < 0) {
                registrations.add(new Registration(subscriber, methods));
            }
        }
    }

    /** Stops delivering events to subscriber, including events posted but not yet delivered. */
    public void unregister(Object subscriber) {
        synchronized (lock) {
            int index = indexOf(subscriber);
            if (index >= 0) {
                registrations.remove(index).active = false;
            }
        }
    }

    /** Delivers event to every matching subscriber method, on the main thread. */
    public void post(final Object event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        List<Registration> snapshot;
        synchronized (lock) {
            snapshot = new ArrayList<>(registrations);
        }
        Class<?> eventClass = event.getClass();
        for (Registration registration : snapshot) {
            for (Method method : registration.methods) {
                // A subscriber may unregister itself, or another, while an event is delivered.
                if (!registration.active) {
                    break;
                }
                // Matching here is by event type only. No @Subscriber tag or thread mode is read,
                // so every method runs on the main thread. In the library, a tagged method needs a
                // post with that tag, and a method's mode can move it off the main thread.
                if (boxed(method.getParameterTypes()[0]).isAssignableFrom(eventClass)) {
                    invoke(method, registration.subscriber, event);
                }
            }
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot call " + method, e);
        }
    }

    private int indexOf(Object subscriber) {
        for (int i = 0; i < registrations.size(); i++) {
            if (registrations.get(i).subscriber == subscriber) {
                return i;
            }
        }
        return -1;
    }

    /** The one-parameter @Subscriber methods of type and its superclasses; overrides count once. */
    private static List<Method> findSubscriberMethods(Class<?> type) {
        List<Method> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && !isPlatformClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                String key = method.getName() + "(" + (params.length == 1 ? params[0].getName() : "") + ")";
                // An overriding method hides the one it overrides, annotated or not.
                if (params.length != 1 || !seen.add(key) || !method.isAnnotationPresent(Subscriber.class)) {
                    continue;
                }
                method.setAccessible(true);
                found.add(method);
            }
        }
        return found;
    }

    private static boolean isPlatformClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static final class Registration {
        final Object subscriber;
        final List<Method> methods;
        volatile boolean active = true;

        Registration(Object subscriber, List<Method> methods) {
            this.subscriber = subscriber;
            this.methods = methods;
        }
    }
}
