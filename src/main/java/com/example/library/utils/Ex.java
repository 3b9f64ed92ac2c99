/*
 * A static factory for helper objects. Helpers bound to a context are made anew on each call and
 * keep that context. The string, log and JSON helpers are single instances held in nested holder
 * classes, each built the first time it is asked for. The only state the helpers share is
 * MgrActivity's activity list, which is static and so common to all of its instances.
 */
package com.example.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.example.library.utils.mgr.MgrString;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry to the library's helpers: Ex.Perference(ctx).getString(key), Ex.Toast(ctx).show(text), ...
 */
public class Ex {

    public static MgrPerference Perference(Context context) {
        return new MgrPerference(context);
    }

    public static MgrToast Toast(Context context) {
        return new MgrToast(context);
    }

    public static MgrString String() {
        return StringHolder.mgr;
    }

    public static MgrDevice Device(Context context) {
        return new MgrDevice(context);
    }

    public static MgrLog Log() {
        return LogHolder.mgr;
    }

    public static MgrT T() {
        return THolder.mgr;
    }

    public static MgrAndroid Android(Context context) {
        return new MgrAndroid(context);
    }

    public static MgrActivity Activity(Context context) {
        return new MgrActivity(context);
    }

    public static MgrCache Cache(Context context) {
        return new MgrCache(context);
    }

    /**
     * The holder class is initialised only when String() first reads it, so the instance is built
     * on first use without explicit locking.
     */
    private static class StringHolder {
        private static final MgrString mgr = new MgrString();
    }

    private static class LogHolder {
        private static final MgrLog mgr = new MgrLog();
    }

    private static class THolder {
        private static final MgrT mgr = new MgrT();
    }

    /** The app's key-value store: one SharedPreferences file, a missing string reads as "". */
    public static class MgrPerference {
        public static final String PRE_NAME = "GameApp";
        private final Context context;

        MgrPerference(Context context) {
            this.context = context;
        }

        /**
         * Looks the file up by name on each call instead of holding the SharedPreferences object.
         */
        private SharedPreferences pre() {
            return context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
        }

        public String getString(String key) {
            return pre().getString(key, "");
        }

        public void putString(String key, String value) {
            // commit writes to disk before it returns, on the calling thread.
            pre().edit().putString(key, value).commit();
        }

        public boolean getBoolean(String key) {
            return pre().getBoolean(key, false);
        }

        public void putBoolean(String key, boolean value) {
            pre().edit().putBoolean(key, value).commit();
        }

        public void putInt(String key, int value) {
            pre().edit().putInt(key, value).commit();
        }

        /**
         * Empties whichever preference file is named, not only the PRE_NAME file the other methods
         * use.
         */
        public void clearByPre(String preName) {
            context.getSharedPreferences(preName, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    public static class MgrToast {
        private final Context context;

        MgrToast(Context context) {
            this.context = context;
        }

        public void show(String text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static class MgrDevice {
        private final Context context;

        MgrDevice(Context context) {
            this.context = context;
        }

        public int getResolutionWidth() {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    public static class MgrLog {
        private static final String TAG = "Ex";

        public void d(String msg) {
            // String.valueOf turns a null message into the text null, so Log never gets a null
            // message.
            Log.d(TAG, String.valueOf(msg));
        }

        public void d(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void e(String msg) {
            Log.e(TAG, String.valueOf(msg));
        }

        public void e(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /** JSON to beans with Gson. */
    public static class MgrT {
        private final Gson gson = new Gson();

        public <T> List<T> getString2List(String json, Class<T> cls) {
            // TypeToken builds the runtime type ArrayList<cls>, which Gson needs because a Class
            // alone loses the element type. Gson returns null for null or empty input, and that
            // becomes an empty list here.
            List<T> list = gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
            return list == null ? new ArrayList<T>() : list;
        }

        public <T> T getString2Cls(String json, Class<T> cls) {
            return gson.fromJson(json, cls);
        }
    }

    public static class MgrAndroid {
        MgrAndroid(Context context) {
        }

        /** Finds a child of a list row once and keeps it in the row's tag. */
        @SuppressWarnings("unchecked")
        public <T extends View> T getViewHolder(View convertView, int id) {
            // The row's tag must hold a SparseArray from view id to child; a row whose tag was set
            // to anything else fails this cast.
            SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
            if (holder == null) {
                holder = new SparseArray<View>();
                convertView.setTag(holder);
            }
            // A miss, as on the first call for an id, falls back to findViewById and stores the
            // result, so later calls for this row and id skip the search. An id that is not found
            // stores null and is searched again next time.
            View child = holder.get(id);
            if (child == null) {
                child = convertView.findViewById(id);
                holder.put(id, child);
            }
            return (T) child;
        }
    }

    /** The open activities, so that all of them can be closed at once. */
    public static class MgrActivity {
        /**
         * Static, so every MgrActivity shares one list whatever context made it; an activity stays
         * in it until remove or exit.
         */
        private static final List<Activity> activities = new ArrayList<Activity>();
        private final Context context;

        MgrActivity(Context context) {
            this.context = context;
        }

        public void add(Activity activity) {
            activities.add(activity);
        }

        public void remove(Activity activity) {
            activities.remove(activity);
        }

        public void start(Class<?> cls) {
            Intent intent = new Intent(context, cls);
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public void exit() {
            // Loops over a copy, so a remove during the loop cannot change the list being walked.
            for (Activity activity : new ArrayList<Activity>(activities)) {
                activity.finish();
            }
            activities.clear();
        }
    }

    public static class MgrCache {
        private final Context context;

        MgrCache(Context context) {
            this.context = context;
        }

        public void clear() {
            delete(context.getCacheDir());
        }

        private static void delete(File dir) {
            // A null dir or a plain file gives null from listFiles, which ends the recursion.
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                // Empties a subdirectory before deleting it, since a directory must be empty to be
                // removed. The cache directory itself is kept.
                delete(f);
                f.delete();
            }
        }
    }
}
