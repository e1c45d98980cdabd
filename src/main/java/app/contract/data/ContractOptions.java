/*
 * Static factories for the fixed option lists of the contract screens: contract statuses, salary
 * items, fee items, photo sources and service actions. Each call builds and returns a new
 * ArrayList, so a caller can change or reorder its copy without affecting later calls. Display
 * order is the insertion order.
 */
package app.contract.data;

import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.ArrayList;
import java.util.List;

public class ContractOptions {
    /**
     * Status codes are listed in display order, not numeric order (6, 2, 5, 3, 4), so a code must
     * not be used as an index into this list.
     */
    public static List<BasicItemInfoEnumsBean> getContractStatuses() {
        ArrayList<BasicItemInfoEnumsBean> list = new ArrayList<>();
        list.add(new BasicItemInfoEnumsBean(6, "已签约"));
        list.add(new BasicItemInfoEnumsBean(2, "开始服务"));
        list.add(new BasicItemInfoEnumsBean(5, "完成服务"));
        list.add(new BasicItemInfoEnumsBean(3, "暂停合同"));
        list.add(new BasicItemInfoEnumsBean(4, "取消合同"));
        return list;
    }

    /**
     * In this and the other WorkTypeItemBean lists, each id equals its index in the list; for
     * example, the fifth entry has id 4.
     */
    public static List<WorkTypeItemBean> getSalaryItems() {
        ArrayList<WorkTypeItemBean> list = new ArrayList<>();
        list.add(new WorkTypeItemBean("中介费", 0));
        list.add(new WorkTypeItemBean("家政员工资", 1));
        list.add(new WorkTypeItemBean("小时工", 2));
        list.add(new WorkTypeItemBean("代收工资", 3));
        list.add(new WorkTypeItemBean("保险费", 4));
        list.add(new WorkTypeItemBean("合同尾款", 5));
        list.add(new WorkTypeItemBean("其他", 6));
        return list;
    }

    public static List<WorkTypeItemBean> getFeeItems() {
        ArrayList<WorkTypeItemBean> list = new ArrayList<>();
        list.add(new WorkTypeItemBean("注册费", 0));
        list.add(new WorkTypeItemBean("培训费", 1));
        list.add(new WorkTypeItemBean("体检费", 2));
        list.add(new WorkTypeItemBean("发放工资", 3));
        list.add(new WorkTypeItemBean("其他", 4));
        return list;
    }

    public static List<BasicItemInfoEnumsBean> getPhotoSourceItems() {
        ArrayList<BasicItemInfoEnumsBean> list = new ArrayList<>();
        list.add(new BasicItemInfoEnumsBean(0, "拍照"));
        list.add(new BasicItemInfoEnumsBean(1, "从相册选择"));
        return list;
    }

    public static List<WorkTypeItemBean> getServiceItems() {
        ArrayList<WorkTypeItemBean> list = new ArrayList<>();
        list.add(new WorkTypeItemBean("家政员计费", 0));
        list.add(new WorkTypeItemBean("邀请客户评价", 1));
        list.add(new WorkTypeItemBean("添加投诉", 2));
        return list;
    }
}
