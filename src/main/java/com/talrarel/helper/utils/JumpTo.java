package com.talrarel.helper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Starts screens with extras keyed by the type of each value. commonJump(ctx, X.class, a, b...)
 * puts a Long under TYPE_LONG, an Integer (Short, Byte) under TYPE_INT, a String under
 * TYPE_STRING, a Boolean under TYPE_BOOLEAN and anything else under TYPE_OBJECT; a second value
 * of the same kind goes under TYPE_*2, a third under TYPE_*3. A null value keeps its object slot
 * empty. The started screen reads them with getLong(this), getInteger(this), getString(this),
 * getObject(this), getBoolean(this) and the *2/*3 forms.
 */
public class JumpTo {
    public static final String TYPE_LONG = "TYPE_LONG";
    public static final String TYPE_INT = "TYPE_INT";
    public static final String TYPE_STRING = "TYPE_STRING";
    public static final String TYPE_STRING2 = "TYPE_STRING2";
    public static final String TYPE_OBJECT = "TYPE_OBJECT";
    public static final String TYPE_OBJECT2 = "TYPE_OBJECT2";
    public static final String TYPE_BOOLEAN = "TYPE_BOOLEAN";
    public static final String TYPE_BOOLEAN2 = "TYPE_BOOLEAN2";
    public static final String TYPE_BOOLEAN3 = "TYPE_BOOLEAN3";

    private static JumpTo instance;

    private JumpTo() {
    }

    public static synchronized JumpTo getInstance() {
        if (instance == null) {
            instance = new JumpTo();
        }
        return instance;
    }

    // ------------------------------------------------------------------ starting

    /** Starts the screen with the values as typed extras (see the class comment). */
    public void commonJump(Context context, Class<?> target, Object... values) {
        if (context == null || target == null) {
            return;
        }
        Intent intent = buildIntent(context, target, values);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result. The last argument is the request code; the ones before it
     * are put as in commonJump. A context that is no Activity starts it without a result.
     */
    public void commonResultJump(Context context, Class<?> target, Object... valuesAndRequestCode) {
        if (context == null || target == null) {
            return;
        }
        int requestCode = 0;
        Object[] values = valuesAndRequestCode == null ? new Object[0] : valuesAndRequestCode;
        if (values.length > 0 && values[values.length - 1] instanceof Number) {
            requestCode = ((Number) values[values.length - 1]).intValue();
            Object[] rest = new Object[values.length - 1];
            System.arraycopy(values, 0, rest, 0, rest.length);
            values = rest;
        }
        Intent intent = buildIntent(context, target, values);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Starts the screen with explicitly keyed extras: jump(ctx, X.class, "KEY_A", a, "KEY_B", b).
     * Each value is put with the putExtra of its own type.
     */
    public void jump(Context context, Class<?> target, Object... keysAndValues) {
        if (context == null || target == null) {
            return;
        }
        Intent intent = new Intent(context, target);
        if (keysAndValues != null) {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                putValue(intent, String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The Intent commonJump would start, with the typed extras put. */
    public static Intent buildIntent(Context context, Class<?> target, Object... values) {
        Intent intent = new Intent(context, target);
        int longs = 0;
        int ints = 0;
        int strings = 0;
        int booleans = 0;
        int objects = 0;
        if (values != null) {
            for (Object value : values) {
                if (value instanceof Long) {
                    intent.putExtra(key(TYPE_LONG, ++longs), (Long) value);
                } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                    intent.putExtra(key(TYPE_INT, ++ints), ((Number) value).intValue());
                } else if (value instanceof String) {
                    intent.putExtra(key(TYPE_STRING, ++strings), (String) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key(TYPE_BOOLEAN, ++booleans), (Boolean) value);
                } else {
                    String k = key(TYPE_OBJECT, ++objects);
                    if (value != null) {
                        putValue(intent, k, value);
                    }
                }
            }
        }
        return intent;
    }

    private static String key(String base, int n) {
        return n <= 1 ? base : base + n;
    }

    private static void putValue(Intent intent, String key, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Collection) {
            intent.putExtra(key, new ArrayList<Object>((Collection<?>) value));
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else {
            intent.putExtra(key, String.valueOf(value));
        }
    }

    // ------------------------------------------------------------------ reading

    private static Object raw(Activity activity, String key) {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        Bundle extras = activity.getIntent().getExtras();
        return extras == null ? null : extras.get(key);
    }

    private static Long asLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The long the screen was started with (TYPE_LONG). When there is none, a numeric
     * TYPE_STRING or a TYPE_INT stands for it (ids are sometimes passed as text or int); else 0.
     */
    public static long getLong(Activity activity) {
        Long value = asLong(raw(activity, TYPE_LONG));
        if (value == null) {
            value = asLong(raw(activity, TYPE_STRING));
        }
        if (value == null) {
            value = asLong(raw(activity, TYPE_INT));
        }
        return value == null ? 0L : value;
    }

    /** The int the screen was started with (TYPE_INT); 0 when none. */
    public static int getInteger(Activity activity) {
        Long value = asLong(raw(activity, TYPE_INT));
        return value == null ? 0 : value.intValue();
    }

    /**
     * The text the screen was started with (TYPE_STRING). When there is none, a TYPE_LONG is
     * given as text (ids are sometimes passed as long); else null.
     */
    public static String getString(Activity activity) {
        Object value = raw(activity, TYPE_STRING);
        if (value == null) {
            value = raw(activity, TYPE_LONG);
        }
        return value == null ? null : String.valueOf(value);
    }

    /** getString, or defValue when there is no text. */
    public static String getString(Activity activity, String defValue) {
        String value = getString(activity);
        return value == null ? defValue : value;
    }

    /** The second text (TYPE_STRING2); null when none. */
    public static String getString2(Activity activity) {
        Object value = raw(activity, TYPE_STRING2);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The object the screen was started with (TYPE_OBJECT). A screen started with only a Boolean
     * in the object's place gets that Boolean. null when none.
     */
    public static Object getObject(Activity activity) {
        Object value = raw(activity, TYPE_OBJECT);
        if (value == null) {
            value = raw(activity, TYPE_BOOLEAN);
        }
        return value;
    }

    /** The second object (TYPE_OBJECT2); null when none. */
    public static Object getObject2(Activity activity) {
        return raw(activity, TYPE_OBJECT2);
    }

    private static boolean bool(Activity activity, String key) {
        Object value = raw(activity, key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String && Boolean.parseBoolean((String) value);
    }

    /** The first boolean (TYPE_BOOLEAN); false when none. */
    public static boolean getBoolean(Activity activity) {
        return bool(activity, TYPE_BOOLEAN);
    }

    public static boolean getBoolean2(Activity activity) {
        return bool(activity, TYPE_BOOLEAN2);
    }

    public static boolean getBoolean3(Activity activity) {
        return bool(activity, TYPE_BOOLEAN3);
    }
}
