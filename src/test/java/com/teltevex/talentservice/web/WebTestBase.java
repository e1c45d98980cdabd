package com.teltevex.talentservice.web;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.contract.ContractTestBase;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the web tests share, on top of the contract tests' signed-in company: its contract shares
 * and e-sign state on the server, the pages the web views load and the scripts the app runs in
 * them, and WeChat, an outside app that cannot be had here: it is "installed" as the package
 * com.tencent.mm, and what the SDK hands to it is read back from the intent the SDK starts.
 * Images are drawn and encoded for real (the share thumbnails must stay under WeChat's 64 KB).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class WebTestBase extends ContractTestBase {

    /** The company's contract shares, as a purchase on the payment page would have left them. */
    protected void shares(int left) {
        JsonObject stock = new JsonObject();
        stock.addProperty("id", organ);
        stock.addProperty("contractInventory", left);
        synchronized (server.store) {
            server.store.save("contractStocks", stock);
        }
    }

    protected int sharesLeft() {
        synchronized (server.store) {
            return Integer.parseInt(Store.str(server.store.byId("contractStocks", organ), "contractInventory"));
        }
    }

    /** A view of the row at the position, after the list has been laid out on a phone screen. */
    protected static View row(RecyclerView list, int position, int id) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    protected static String page(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    protected static String script(WebView view) {
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    protected static void weChatInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature("0badc0de")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The share request the SDK handed to WeChat (it sends from a thread of its own). */
    protected static SendMessageToWX.Req sentToWeChat() {
        Intent[] sent = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                    sent[0] = next;
                }
            }
            return sent[0] != null;
        });
        Bundle extras = sent[0].getExtras();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(extras);
        return req;
    }
}
