/*
 * A marker interface that adds nothing beyond MvpView, for BaseViewPresenter.
 */
package e.i.a.b.rewardpunish.base

import app.ui.base2.MvpView

interface BaseView: MvpView {

}
