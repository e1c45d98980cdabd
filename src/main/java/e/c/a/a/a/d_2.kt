package e.c.a.a.a

interface d_2 {

    /**
     * The default implementation wraps the given adapter in a new instance on every call.
     */
    fun a(baseQuickAdapter: b_2<*, *>): e.c.a.a.a.h.b_2 {
        return e.c.a.a.a.h.b_2(baseQuickAdapter)
    }
}
