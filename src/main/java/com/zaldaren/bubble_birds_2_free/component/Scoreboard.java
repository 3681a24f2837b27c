package com.zaldaren.bubble_birds_2_free.component;

/**
 * Class for processing scoreboard information
 */
public class Scoreboard {
    private String name;
    private int score;

    /**
     * Constructor for Scoreboard
     */
    public Scoreboard() {
        name = "";
        score = 0;
    }

    /**
     * Constructor for Scoreboard
     * @param scr source for constructing
     */
    public Scoreboard(Scoreboard scr) {
        // Same fields as copy(), set on a new object.
        this.name = scr.name;
        score = scr.score;
    }

    /**
     * Constructor for Scoreboard
     * @param nm name of new object
     * @param sc score of new object
     */
    public Scoreboard(String nm, int sc) {
        name = nm;
        score = sc;
    }

    /**
     * Name getter
     * @return name
     */
    public String getName() {
        // An empty name is shown as a dotted placeholder. name must not be null here.
        if (!name.equals(""))
        	return name;
        return ".....";
    }

    /**
     * Name setter
     * @param nm name to be set
     */
    public void setName(String nm) {
        name = nm;
    }

    /**
     * Score getter
     * @return score
     */
    public int getScore() {
        return score;
    }

    /**
     * Score setter
     * @param sc score to be set
     */
    public void setScore(int sc) {
        score = sc;
    }

    /**
     * Copies data from argument to this object
     * @param what object to be copied from
     */
    public void copy(Scoreboard what) {
        // Overwrites both fields; the name string is shared, not duplicated.
        name = what.name;
        score = what.score;
    }
}
