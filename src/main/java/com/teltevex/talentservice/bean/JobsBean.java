/*
 * Holds one job entry's fields with plain accessors and a toString for printing them.
 */
package com.teltevex.talentservice.bean;

public class JobsBean {

    public String type;            //工种
    /**
     * home, experience and contract are Integer, so each can be null when unset and must be
     * null-checked before unboxing.
     */
    public Integer home;            //是否住家
    public Integer experience;      //工作经验
    public Integer contract;      //工资薪酬
    public String skill;           //工作技能

    public Integer getContract() {
        return contract;
    }

    public Integer getExperience() {
        return experience;
    }

    public Integer getHome() {
        return home;
    }

    public String getSkill() {
        return skill;
    }

    public String getType() {
        return type;
    }

    public void setContract(Integer contract) {
        this.contract = contract;
    }

    public void setExperience(Integer experience) {
        this.experience = experience;
    }

    public void setHome(Integer home) {
        this.home = home;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Quotes the two String fields but not the Integers. A null value prints as the word null,
        // for example home=null.
        return "JobsBean{" +
                "type='" + type + '\'' +
                ", home=" + home +
                ", experience=" + experience +
                ", contract=" + contract +
                ", skill='" + skill + '\'' +
                '}';
    }
}
