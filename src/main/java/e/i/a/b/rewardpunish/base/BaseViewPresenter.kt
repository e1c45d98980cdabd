/*
 * A presenter whose only behavior is attaching the given BaseView at construction.
 */
package e.i.a.b.rewardpunish.base

import app.ui.base2.BasePresenter

class BaseViewPresenter(view: BaseView) : BasePresenter<BaseView>() {

    init {
        attachView(view)
    }

}
