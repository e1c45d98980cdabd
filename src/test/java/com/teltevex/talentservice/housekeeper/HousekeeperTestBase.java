package com.teltevex.talentservice.housekeeper;

import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Before;

/** What the housekeeper tests share: a signed-in admin of a company, whose housekeepers they store. */
public abstract class HousekeeperTestBase extends AppTestBase {

    @Before
    public void signedIn() {
        signIn();
    }
}
