/*
 * Checks the two links in the agreement text of the login and register screens. openLink collects
 * the clickable spans of that text and sorts them by where they start. It clicks the chosen one
 * and follows to the policy page it starts. page reads the last URL loaded into that page's
 * WebView. The login test also calls the page's JavaScript bridge, registered as "SignJSBright",
 * to check that both close and back finish the page.
 */
package com.teltevex.talentservice.account;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.kotlin.register.NewRegisterActivity;
import com.teltevex.talentservice.module.policy.PrivacyPolicyActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement links of the login and register screens open the policy pages. */
public class PolicyPageTest extends AppTestBase {

    /** Taps the n-th link of the agreement text and opens the page it starts. */
    private static PrivacyPolicyActivity openLink(Activity screen, int n) {
        TextView text = screen.findViewById(R.id.tv_login_agreement_text);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Sorting by start offset makes index 0 the first link in the text, whatever order
        // getSpans returned them in.
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        // Exactly two links are expected; any other count fails here before a click.
        assertEquals(2, links.length);
        links[n].onClick(text);
        return follow(screen, PrivacyPolicyActivity.class);
    }

    private static String page(PrivacyPolicyActivity activity) {
        // Robolectric's shadow WebView records loaded URLs instead of rendering them.
        return shadowOf(activity.privacyWebview).getLastLoadedUrl();
    }

    @Test
    public void loginLinksOpenPagesThatThePageCloses() {
        NewLoginActivity login = launch(NewLoginActivity.class);

        PrivacyPolicyActivity agreement = openLink(login, 0);
        // The agreement URL carries the status bar height as a parameter and ends with
        // source=login.
        assertTrue(page(agreement).startsWith("https://policy.example/userAgreement?statusBarHeight="));
        assertTrue(page(agreement).endsWith("&source=login"));
        ((PrivacyPolicyActivity.JsBridge) shadowOf(agreement.privacyWebview).getJavascriptInterface("SignJSBright")).close();
        assertTrue(agreement.isFinishing());

        PrivacyPolicyActivity privacy = openLink(login, 1);
        assertTrue(page(privacy).startsWith("https://policy.example/informationProtection?"));
        ((PrivacyPolicyActivity.JsBridge) shadowOf(privacy.privacyWebview).getJavascriptInterface("SignJSBright")).back();
        // back only takes effect once queued main-looper work runs, whereas close finishes the
        // page at once.
        ShadowLooper.idleMainLooper();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void registerLinksOpenTheSamePages() {
        NewLoginActivity login = launch(NewLoginActivity.class);
        tap(login.findViewById(R.id.tv_company_register));
        NewRegisterActivity register = follow(login, NewRegisterActivity.class);
        // The register screen uses the same view id for its agreement text, so openLink works on
        // it unchanged.
        assertTrue(page(openLink(register, 0)).startsWith("https://policy.example/userAgreement?"));
        assertTrue(page(openLink(register, 1)).startsWith("https://policy.example/informationProtection?"));
    }
}
