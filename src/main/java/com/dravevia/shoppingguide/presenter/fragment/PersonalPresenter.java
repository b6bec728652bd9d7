/*
 * Runs the personal tab: it shows the app's version and cache size, opens pages in another app,
 * clears the cache, shares a text, and asks the server for a newer version. Every method reaches
 * the activity and widgets through the view each time instead of keeping them. open is the common
 * way out: each page starts as an ACTION_VIEW intent for its address. The size shown is measured
 * from the activity's cache directory, both on set-up and after clearing.
 */
package com.dravevia.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.presenter.fragment.contract.IPersonalPresenter;
import com.dravevia.shoppingguide.ui.fragment.view.TabItemViews;
import com.dravevia.shoppingguide.util.HttpUtil;

import org.json.JSONObject;

import java.io.File;

/**
 * 我的：版本、缓存、分享、检查更新、个人页面和淘宝页面
 */
public class PersonalPresenter implements IPersonalPresenter {
    private final TabItemViews view;

    public PersonalPresenter(TabItemViews view) {
        this.view = view;
    }

    @Override
    public void initPersonalData() {
        // Version name of the installed package, read again on every call.
        view.getSubtitleView().setText(packageInfo().versionName);
        showCacheSize();
        view.getImageView().setImageResource(R.drawable.ic_logo);
        view.getLinearLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Footprints, suggestion, service and about us are pages of the app's server.
     */
    @Override
    public void toActivity(int code) {
        String page;
        // Codes 20005 to 20008 pick a page name; any other code returns without opening anything.
        switch (code) {
            case 20005:
                page = "footprint";
                break;
            case 20006:
                page = "suggestion";
                break;
            case 20007:
                page = "service";
                break;
            case 20008:
                page = "about";
                break;
            default:
                return;
        }
        // Code 20008, for example, asks HttpUtil.url for /page/about and opens what it returns.
        open(HttpUtil.url(view.getActivity(), "/page/" + page));
    }

    @Override
    public void clearCache() {
        final Activity activity = view.getActivity();
        // The memory cache is cleared on the calling thread, which Glide requires to be the main
        // thread.
        Glide.get(activity).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide empties its disk cache off the main thread only.
                Glide.get(activity).clearDiskCache();
                // Empties the activity's cache directory but keeps the directory itself. It runs
                // after Glide's disk clearing, on the same thread.
                delete(activity.getCacheDir());
                // The size is shown again on the main thread, since views may only be touched
                // there, and only after deleting has finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showCacheSize();
                    }
                });
            }
        }).start();
    }

    @Override
    public void share() {
        Activity activity = view.getActivity();
        // A plain-text share; the user picks the receiving app in a chooser titled by share_title.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
    }

    @Override
    public void checkUpdate() {
        final Activity activity = view.getActivity();
        HttpUtil.get(activity, "/version", new HttpUtil.Callback() {
            @Override
            public void onSuccess(final JSONObject json) {
                // A missing versionCode reads as 0 and so counts as up to date. A server code of
                // 12 against an installed 11 opens the dialog, while 11 against 11 shows the
                // up-to-date toast.
                if (json.optInt("versionCode") <= packageInfo().versionCode) {
                    Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.update_title, json.optString("versionName")))
                        .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The download button opens the answer's url with ACTION_VIEW
                                // rather than downloading inside the app.
                                open(json.optString("url"));
                            }
                        })
                        .setNegativeButton(R.string.update_cancel, null)
                        .show();
            }

            @Override
            public void onFailure() {
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void toTaobaoPage(int code) {
        // Codes 30001 to 30004 each open a fixed mobile web page; any other code does nothing.
        switch (code) {
            case 30001:
                open("http://h5.m.taobao.com/mlapp/cart.html");
                break;
            case 30002:
                open("http://h5.m.taobao.com/mlapp/olist.html");
                break;
            case 30003:
                open("http://h5.m.taobao.com/mlapp/olist.html?tabCode=waitConfirm");
                break;
            case 30004:
                open("http://h5.m.taobao.com/mlapp/olist.html?tabCode=refund");
                break;
        }
    }

    private void open(String url) {
        // Leaves the choice of app to the system. If no app can handle the address, startActivity
        // throws ActivityNotFoundException.
        view.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void showCacheSize() {
        view.getTitleView().setText(Formatter.formatFileSize(view.getActivity(), size(view.getActivity().getCacheDir())));
    }

    /**
     * Reads this app's own package with no flags. The checked exception is rethrown unchecked, so
     * callers need no try.
     */
    private PackageInfo packageInfo() {
        Activity activity = view.getActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sums file lengths depth first. A plain file, for which listFiles gives null, counts its own
     * length; a directory counts only what is inside it. For example, a directory holding files of
     * 100 and 250 bytes and an empty folder gives 350.
     */
    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    /**
     * Deletes everything under dir, each child's contents before the child itself, but never dir
     * itself. A plain file passed in is left alone.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }
}
