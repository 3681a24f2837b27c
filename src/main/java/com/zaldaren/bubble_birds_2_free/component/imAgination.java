/*
 * Runs one level of a bubble-shooter style field. Every bird, bubble and bullet is an imgSimple in
 * imgElements. allRows maps an offset-row grid of up to nine columns onto those element indices,
 * and each row array ends with its y position and occupied count, read through Consts.ROW_Y and
 * Consts.ROW_SIZE. Element 0's per-frame step drives the field scroll, and the last element is
 * always handled as the flying bullet. A caller fills the field with initMinMaxY, addRow, addBird
 * and addConstElement, aims with launchBird and calls Step once per frame. A hit marks elements
 * and sets verifyDropFlag, and the following Step builds the drop chain and removes them.
 */
package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.audio.SoundSystem;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.res.Res;
import com.zaldaren.bubble_birds_2_free.utils.Utils;

import java.util.Vector;

/**
 * Holds the grid, the bullet, the egg and helper events and all animation lists for one level.
 * Step is the only per-frame entry point, and it mutates nearly every field below.
 */
public class imAgination {
	
	/**
	 * Counts birds sent falling during one Step. The next Step picks a sound from it before
	 * resetting it, so the sound lags the fall by one frame: 4 falls give SOUND_FALL_3, 6 give
	 * SOUND_FALL_5, 8 give SOUND_FALL_7, and 3 or fewer give none.
	 */
	int fall=0;
	
	public boolean helper_on_screen;
	public Helper helper;
	/**
	 * was_help and help_on_dy are parallel per-slot arrays. Slot i spawns a helper once dy passes
	 * help_on_dy[i] while was_help[i] is still false, and addHelper then sets the flag so that
	 * slot never fires again.
	 */
	public boolean[] was_help={false, false, false};
	public int [] help_on_dy={0,0,0};
	
	
	
	/**
	 * Set when the bullet catches a falling egg and consumed by addBullet, which turns at most one
	 * of them into the queued bullet type on each call.
	 */
	public boolean needAnyBullet;
	public boolean needBombBullet;
	public boolean needZapadloBullet;
	public int bgIndex;
	
	/**
	 * A single rectangle is reused for every call, so callers always get the same instance back
	 * with fresh coordinates and must not keep it across calls.
	 */
	public XYRect bulletRect = new XYRect(0, 0, 50, 50);
	public XYRect getBulletRect(){
		// The float offsets are truncated by the int cast, so an offset of 12.7 moves the
		// rectangle 12 pixels from Consts.BULLET_X.
		bulletRect.x = (int) (Consts.BULLET_X+bullet_real_dx);
		bulletRect.y = (int) (Consts.BULLET_Y+bullet_real_dy);
		return bulletRect;
	}
	/**
	 * Index of the grid element currently inflating to lay an egg, or -1 when there is none.
	 * moveBitmapByNmb clears it once that element's animation ends or the element disappears.
	 */
	public int eggBird=-1;
	public boolean eggFalls;
	/**
	 * Frames since the last egg was started. Step increments it and moveBitmapByNmb resets it, and
	 * a new egg requires it to exceed 1200.
	 */
	public int counter;
	/**
	 * Position of the falling egg inside myAnimation, as returned by addMyAnimation, or -1 when no
	 * egg is falling.
	 */
	public int eggAnimIndex = -1;
        @SuppressWarnings("rawtypes")
        public Vector myAnimation;

    /**
     * Initial sizes of the growable arrays. Every one of them grows by five slots when full,
     * copying the used prefix with System.arraycopy.
     */
    private static final int INITIAL_CAPACITY = 5;
    private static final int INITIAL_IMG_CAPACITY = 64;
    private static final int INITIAL_ROWS_COUNT = 30;

    public Bitmap pure_background;
    
    /** Collection of various simple (visible) elements */
    public imgSimple[] imgElements;
    
    /** Number of active simple (visible) elements */
    public int imgElementsCount;
    
    /** All rows */
    public int[][] allRows;
    /**
     * Rows in use. Step truncates the list at the first row whose occupied count is zero or less,
     * dropping that row and every row after it.
     */
    public int allRowsCount;
    
    
    /**
     * Grid element the bullet will settle against in this frame. Step resets it to 0 each frame,
     * so the nearest-element comparison starts against element 0, and -1 means the bullet hit
     * something it bursts rather than sticks to.
     */
    private int bump_element = 0;
    
    /** Coeffitient of bumb */
    private float bump_coef = 0;
    
    /** Step bumb coef */
    private float bump_step = 0;
    
    /** Flag to bump */
    private boolean bump = false;
    
    /**
     * Indices of elements marked dead by the current hit. Step resets the count at its start, and
     * buildDropChain reads the previous frame's chain because it runs before that reset.
     */
    private int[] blowupChain;
    private int blowupChainCount;
    
    /**
     * When true, the next Step builds the drop chain and, during its row walk, removes dead
     * elements and those in dropChainString instead of just moving them.
     */
    private boolean verifyDropFlag = false;
    /**
     * Indices as text in the form ", a, b,". Membership is tested with indexOf(", " + id + ","),
     * whose delimiters keep id 5 from matching inside ", 15,".
     */
    private String dropChainString;
    
    /** Level border */
    private int y_min;
    
    /** Level max edge */
    private int y_max;
    
    /** Level start */
    private int y_0;
    
    /**
     * Threshold that drops by one ELEMENT_STEP above any element that bursts at or above it.
     * buildDropChain compares it with y_min to decide whether the anchor line moves.
     */
    private int y_verify;
    
    /**
     * Extra downward drift added to real_dy on every scroll step. Step sets it to 3 when the
     * lowest row is above the screen top and to 0 when that row is at 50 or more, and leaves it
     * unchanged in between.
     */
    private float speed_coef;
    
    /** Animation list */
    public imgAnimated [] animation;
    /**
     * animation holds timed imgAnimated effects, and Step compacts the array in place once
     * get_frame returns null for the current time.
     */
    public int animationCount;
    
    
    /** Collection of constant elements (to all world) */
    public imgConst [] constBackElement;
    public int constBackElementCount;
    
    
    /** Chosed bullet */
    private int bullet_curr_type = 1;
    
    /** Next bullet */
    private int bullet_next_type;
    
    /**
     * Two rotated sprites of the flying bullet, built by rotateBullet at launch. switchFrame swaps
     * between them on each wall bounce.
     */
    private Bitmap[] bulletFrames;
    private int currBulletFrame = 0;
    
    /**
     * Launch force, fixed in the constructor from the game speed. With a game speed of 3 it is
     * Consts.BULLET_FORCE + 8.
     */
    private int bullet_speed;
    private float bullet_angle;
    /**
     * Request for a new bullet, honoured at the start of the next Step so the landed bird stays
     * the last element for the rest of the current frame.
     */
    private boolean needBullet = false;
    
    /** Field movement offset */
    public int dy;
        /**
         * Unrounded scroll offset. dy is kept equal to Utils.round(real_dy), and collision tests
         * use this float value for smoother contact.
         */
        private float real_dy;

    /** Bullet movement offset */
    public int bullet_dx;
    public int bullet_dy;
    /**
     * bullet_real_dx and bullet_real_dy accumulate the bullet's movement away from
     * Consts.BULLET_X/BULLET_Y. Both are zero only while the bullet waits at the launcher, which
     * launchBird and the lose check rely on.
     */
    private float bullet_real_dx;
    public float bullet_real_dy;
    /**
     * Last per-frame step of the bullet. The snap code subtracts it to back the bullet out to its
     * position before it overlapped the grid.
     */
    private float bullet_step_x;
    private float bullet_step_y;
    
    /** Angle to aim */
    private float sight_angle;
    
    /**
     * Score multiplier. It grows by 0.3 after each bump frame that is followed by more than two
     * burst elements, can reach about 5.5 (5.2 still passes the 5.3 check), and drops back to 1
     * otherwise.
     */
    private float score_mlt = 1;
    private boolean mlt_flag = false;

    /** Current stage state */
    public int gameState;
    /**
     * These states are only ever written to gameState. Step and removeElement set WIN or LOSE,
     * while PAUSE and ABORT arrive only through setGameState.
     */
    public static int STATE_PLAY = 0;
    public static int STATE_WIN = 1;
    public static int STATE_LOSE = 2;
    public static int STATE_PAUSE = 3;
    public static int STATE_ABORT = 4;
    
    /**
     * Scratch state for buildDropChain. environs holds the live neighbours of burst elements,
     * tmpChain is the cluster being grown, and cursor is a shared scan index.
     */
    private int[] environs;
    private int environsCount;
    private int[] tmpChain;
    private int tmpChainCount;
    private int cursor;
    /**
     * Bombs that exploded during the current Step. It is reset each frame and selects the bomb
     * variants of the explosion sounds.
     */
    int boom = 0;
    
    
    public imAgination(Bitmap bg) {
        super();
        // Chooses the first queued bullet type from 13–15 when Utils.random(0, 99) falls below 20,
        // and otherwise from 1–7.
        if (Utils.random(0, 99) < 20)
            bullet_next_type = Utils.random(13, 15);
        else
                bullet_next_type = Utils.random(1, 7);
        dy = 0;
            real_dy = dy;
        bullet_dx = 0;
        bullet_dy = 0;
        bullet_real_dx = 0;
        bullet_real_dy = 0;
        bullet_step_x = 0;
        bullet_step_y = 0;
        sight_angle = 0;
        // Bullet speed grows by two for each game-speed level on top of the base force.
        bullet_speed = Consts.BULLET_FORCE + DataManager.getGameSpeed() * 2 + 2;
        pure_background = bg;
        init();
    }
    
	/**
	 * Allocates all collections at their initial capacities and sets STATE_PLAY. It must run
	 * before any add method, which the constructor guarantees.
	 */
	private void init(){
        myAnimation = new Vector();
        
        imgElements = new imgSimple[INITIAL_IMG_CAPACITY];
        imgElementsCount = 0;
        
        blowupChain = new int[INITIAL_IMG_CAPACITY];
        blowupChainCount = 0;
        
        animation = new imgAnimated[INITIAL_IMG_CAPACITY];
        animationCount = 0;
        
        constBackElement = new imgConst[INITIAL_CAPACITY];
        constBackElementCount = 0;
        
        constBackElement = new imgConst[INITIAL_CAPACITY];
        constBackElementCount = 0;
        
        allRows = new int[INITIAL_ROWS_COUNT][];
        allRowsCount = 0;
        
        environs = new int[INITIAL_ROWS_COUNT];
        environsCount = 0;
        
        tmpChain = new int[INITIAL_ROWS_COUNT];
        tmpChainCount = 0;
        
        gameState = STATE_PLAY;
    }
	
    /**
     * y_0 becomes the top row line, and y_min and y_verify start at y_ver. y_max starts at 0, so
     * the first Step takes the below-50 branch and nudges the field down.
     */
    public void initMinMaxY(int y0, int y_ver) {
    	y_0 = y0;
    	y_min = y_ver;
    	y_max = 0;
    	y_verify = y_ver;
    }
	
    /**
     * The row array is stored as given, not copied, so later cell edits change the caller's array.
     * It must hold the nine cells followed by the Consts.ROW_Y and Consts.ROW_SIZE slots.
     */
    public void addRow(int[] row) {
    	if (allRowsCount == allRows.length) {
    		int[][] tmp = new int[allRowsCount + 5][];
            System.arraycopy(allRows, 0, tmp, 0, allRowsCount);
            allRows = tmp;
    	}
    	allRows[allRowsCount++] = row;
    }
    
    /**
     * Places an element index into a grid cell. It clamps row to 0 or more and column to 0–8, and
     * it returns false without changes when the cell is already occupied.
     */
    private boolean addToRow(int row, int column, int index) {
    	if (row < 0) row = 0;
    	if (column < 0) column = 0;
    	else if (column > 8) column = 8;
    	
    	// A row past the end is created one ELEMENT_STEP below the current last row, which
    	// requires at least one existing row to read that y from.
    	if (row >= allRowsCount) {
    		int[] newRow = {-1,-1,-1,-1,-1,-1,-1,-1,-1,
    				(allRows[allRowsCount - 1][Consts.ROW_Y] + Consts.ELEMENT_STEP),0};
    		
    		if (allRowsCount == allRows.length) {
        		int[][] tmp = new int[allRowsCount + 5][];
                System.arraycopy(allRows, 0, tmp, 0, allRowsCount);
                allRows = tmp;
        	}
    		allRows[allRowsCount++] = newRow;
    	}
    	if (allRows[row][column] == -1) {
    		allRows[row][column] = index;
    		// The per-row count is what Step uses to detect and truncate empty rows, so it must
    		// track every cell write.
    		allRows[row][Consts.ROW_SIZE]++;
    		return true;
    	}
    	return false;
    }
    
    private void addToRow(int index) {
    	int row = Math.abs((allRows[0][Consts.ROW_Y] - this.getImgByNmb(index).getImgPoint().y) /
    			Consts.ELEMENT_STEP);
    	int column;
    	int padding = 0;
    	if (row % 2 != 0) padding = Consts.ELEMENT_PADDING;
    	column = (getImgByNmb(index).getImgPoint().x - padding) /
    			Consts.ELEMENT_STEP;
    	
    	if (row >= allRowsCount) {
    		int[] newRow = {-1,-1,-1,-1,-1,-1,-1,-1,-1,getImgByNmb(index).getImgPoint().y,0};
    		if (allRowsCount == allRows.length) {
        		int[][] tmp = new int[allRowsCount + 5][];
                System.arraycopy(allRows, 0, tmp, 0, allRowsCount);
                allRows = tmp;
        	}
    		allRows[allRowsCount++] = newRow;
    	}
    	allRows[row][column] = index;
    	allRows[row][Consts.ROW_SIZE]++;
    }
    
    /**
     * Clears one cell and lowers its row count. It does not check whether the cell was already
     * empty.
     */
    private void removeFromRow(int row, int column) {
    	allRows[row][column] = -1;
    	allRows[row][Consts.ROW_SIZE]--;
    }
    
    /**
     * Finds the cell from the element's pixel position, using the same row and column formula as
     * getAllNeighbours, so the element must still sit exactly on its grid point.
     */
    private void removeFromRow(int id) {
    	int row = Math.abs((allRows[0][Consts.ROW_Y] - this.getImgByNmb(id).getImgPoint().y) /
    			Consts.ELEMENT_STEP);
    	int column;
    	int padding = 0;
    	if (row % 2 != 0) padding = Consts.ELEMENT_PADDING;
    	column = (getImgByNmb(id).getImgPoint().x - padding) /
    			Consts.ELEMENT_STEP;
    	allRows[row][column] = -1;
    	allRows[row][Consts.ROW_SIZE]--;
    }
    
    /**
     * Whichever element is appended last becomes the one Step and moveBitmapByNmb treat as the
     * bullet, so addBullet relies on appending here.
     */
    public void addElement(int type, Bitmap new_img, int x, int y) {
            
        
        if(imgElementsCount == imgElements.length) {
                imgSimple[] tmp = new imgSimple[imgElementsCount + 5];
                System.arraycopy(imgElements, 0, tmp, 0, imgElementsCount);
                imgElements = tmp;
        }
        
        imgElements[imgElementsCount++] = new imgSimple(type, 
        		new_img, x, y, 0);
    }
    
    /**
     * Types 20 and up are frozen variants that show the last frame of their freeze animation. For
     * example, type 23 uses the last bitmap of Res.birds_freeze[2], while type 4 uses
     * Res.birds[3].
     */
    public void addBird(int type, int x, int y) {
        if (type >= 20) {
            this.addElement(type, Res.birds_freeze[type - 21][Res.birds_freeze[type - 21].length - 1], x, y);
        } else {
            this.addElement(type, Res.birds[type - 1], x, y);
        }
    }
    
    /**
     * The overloads differ only in the imgAnimated constructor they call. Each appends with
     * grow-by-five, and Step later drops the entry once its frame for the current time is null.
     */
    public void addAnimation(Bitmap[] frms, int x, int y) {
        if(animationCount == animation.length) {
                imgAnimated[] tmp = new imgAnimated[animationCount + 5];
                System.arraycopy(animation, 0, tmp, 0, animationCount);
                animation = tmp;
        }
        animation[animationCount++] = new imgAnimated(frms, x, y);
    }
    
    public void addAnimation(Bitmap frm, int x, int y, int x1, int y1,int time) {
        if(animationCount == animation.length) {
                imgAnimated[] tmp = new imgAnimated[animationCount + 5];
                System.arraycopy(animation, 0, tmp, 0, animationCount);
                animation = tmp;
        }
        animation[animationCount++] = new imgAnimated(frm, x, y, x1, y1,time);
    }
    
    public void addAnimation(Bitmap[] frm, int x,int y,int x1,int y1,int time) {
       	if(animationCount == animation.length) {
            imgAnimated[] tmp = new imgAnimated[animationCount + 5];
            System.arraycopy(animation, 0, tmp, 0, animationCount);
            animation = tmp;
    	}
    	animation[animationCount++] = new imgAnimated(frm, x, y, x1, y1, time);
    }
    
    public void addAnimation(Bitmap[] frm, int x,int y,int x1,int y1) {
       	if(animationCount == animation.length) {
            imgAnimated[] tmp = new imgAnimated[animationCount + 5];
            System.arraycopy(animation, 0, tmp, 0, animationCount);
            animation = tmp;
    	}
    	animation[animationCount++] = new imgAnimated(frm, x, y, x1, y1);
    }
    
    /**
     * Only background constants are stored, and a call with foreground true does nothing. The
     * first one stored becomes constBackElement[0], which addBullet and the addXBullet methods
     * update as the next-bullet indicator.
     */
    public void addConstElement(Bitmap[] lbls,int number,int x,int y,
                    int alignment,boolean foreground ){
            if(!foreground){
                if(constBackElementCount == constBackElement.length){
                        imgConst [] tmp=new imgConst[constBackElementCount + 5];
                    System.arraycopy(constBackElement,0,tmp,0,constBackElementCount);
                    constBackElement = tmp;
                }
                constBackElement[constBackElementCount++]=new imgConst(lbls,number,x,y,alignment);
            }
    }

    public void addConstElement(int number,int x,int y,
                    int alignment,boolean foreground ){
            if(!foreground){
                if(constBackElementCount == constBackElement.length){
                        imgConst [] tmp=new imgConst[constBackElementCount + 5];
                    System.arraycopy(constBackElement,0,tmp,0,constBackElementCount);
                    constBackElement = tmp;
                }
                constBackElement[constBackElementCount++]=new imgConst(number,x,y,alignment);
            }
    }
    
    public void addConstElement(Bitmap lbl,int number,int x,int y,
                    int alignment,boolean foreground ){
            if(!foreground){
                if(constBackElementCount == constBackElement.length){
                        imgConst [] tmp=new imgConst[constBackElementCount + 5];
                    System.arraycopy(constBackElement,0,tmp,0,constBackElementCount);
                    constBackElement = tmp;
                }
                constBackElement[constBackElementCount++]=new imgConst(lbl,number,x,y,alignment);
            }
    }
    
    public void addConstElement(Bitmap lbl,int x,int y, boolean foreground ){
            if(!foreground){
                if(constBackElementCount == constBackElement.length){
                        imgConst [] tmp=new imgConst[constBackElementCount + 5];
                    System.arraycopy(constBackElement,0,tmp,0,constBackElementCount);
                    constBackElement = tmp;
                }
                constBackElement[constBackElementCount++]= new imgConst(lbl,x,y);
            }
    }
    
    /**
     * Removes by element index. The slot is set to null instead of compacting the array, so the
     * indices held in allRows stay valid for every other element.
     */
    public void removeElement(int id){
        imgSimple tmp_img = null;
        if(id>=0 && imgElements.length>id) tmp_img = imgElements[id];

        if (tmp_img==null) return;
        
        // Removing the key element ends the level as a win before the grid cell is cleared.
        if (tmp_img.get_type() == Consts.TYPE_KEY) {
        	gameState = STATE_WIN;
        }
        
        // The grid cell is located from the element's position, so this must run while the element
        // is still in the slot.
        removeFromRow(id);
        
            if(id >= imgElementsCount){
                    imgSimple [] tmp = new imgSimple[id + 5];
                    System.arraycopy(imgElements,0,tmp,0,imgElementsCount);
                    imgElements = tmp;
                    
                    imgElementsCount = id + 1;
            }
            imgElements[id] = null;
    }
    
    /**
     * Same as the index version, except that the grid cell is given directly, so the element's
     * position is not used to find it.
     */
    public void removeElement(int row, int column) {
    	imgSimple tmp_img = null;
        int id = allRows[row][column];
        tmp_img = this.getImgByNmb(id);

        if (tmp_img==null) return;
        
        if (tmp_img.get_type() == Consts.TYPE_KEY) {
        	gameState = STATE_WIN;
        }
    	removeFromRow(row, column);
    	
        if(id >= imgElementsCount){
        	imgSimple [] tmp = new imgSimple[id + 5];
            System.arraycopy(imgElements,0,tmp,0,imgElementsCount);
            imgElements = tmp;
            
            imgElementsCount = id + 1;
        }
        imgElements[id] = null;
    }
	
    /**
     * Forwards to the element. Ids outside 0..imgElementsCount-1 or null slots are ignored.
     */
    public void setForce(int id, float force, float angle ){
        imgSimple tmp_image = null;

        tmp_image = this.getImgByNmb(id);
        
        if (tmp_image==null) return;

        tmp_image.setForce(force,angle);
    }

    /**
     * One frame of play. It runs egg handling, bump easing, bullet spawning and drop-chain
     * building, then walks the grid, snaps the bullet if it touched something, and finally scores
     * and prunes animations.
     */
    public void Step(){
        // Uses the fall count left by the previous frame's row walk, then clears it for this
        // frame.
        if (fall>3) {
            if (fall<7) {
                if (fall<5) {
                    SoundSystem.SOUND_FALL_3.play();
                } else {
                    SoundSystem.SOUND_FALL_5.play();
                }
            } else {
                SoundSystem.SOUND_FALL_7.play();
            }
        }
        fall=0;
        counter++;
        // A null entry at the stored position means the egg animation ended, so the egg state is
        // reset. A missing or out-of-range index just marks no egg falling.
        if (eggAnimIndex!=-1 && (eggAnimIndex<myAnimation.size())) {
            MyAnim eggAnim = (MyAnim) myAnimation.elementAt(eggAnimIndex);
            if (eggAnim==null) {
                eggAnimIndex=-1;
                eggFalls=false;
                eggBird = -1;
            }
        } else {
            eggFalls=false;
        }
        if (eggFalls) {
            // The bullet must have left the launcher, because a non-zero bullet_real_dy excludes a
            // resting bullet sitting under a passing egg.
            if (((MyAnim)myAnimation.elementAt(eggAnimIndex)).getRect().intersects(getBulletRect())&&bullet_real_dy!=0) {
                SoundSystem.SOUND_HIT_EGG.play();
                    DataManager.currScore+=Consts.GAME_SCORE_FOR_EGG;
                needBullet=true;
                
                // Removing by position shifts every later MyAnim down one slot.
                myAnimation.removeElementAt(eggAnimIndex);
                eggAnimIndex=-1;
                int x=getBulletRect().x,y=getBulletRect().y;
                addAnimation(Res.gameEggDestroys,x,y,x,y,1000);
                // The draw maps to rewards: 9–11 queue a Zapadlo bullet, even values up to 8 queue
                // an any bullet, and odd ones queue a bomb. For example, 4 gives any, 7 gives bomb
                // and 10 gives Zapadlo.
                int i=Utils.random(0,11);
                // Flight time is distance over speed in milliseconds, so 300 pixels at a speed of
                // 600 takes 500 ms.
                int time= (int) (1000.0F*Utils.distance(x,y,Consts.EGG_X,Consts.EGG_Y)/Consts.GAME_EGG_RESULT_SPEED);
                if (i>8) {
                        needZapadloBullet=true;
                    addAnimation(Res.gameEggResult[1],x,y,Consts.EGG_X,Consts.EGG_Y,time);
                } else {
                        if (i%2==0) {
                                needAnyBullet=true;
                                addAnimation(Res.gameEggResult[0],x,y,Consts.EGG_X,Consts.EGG_Y,time);
                        } else {
                                needBombBullet=true;
                                addAnimation(Res.gameEggResult[2],x,y,Consts.EGG_X,Consts.EGG_Y,time);
                        }
                }
            }
        }
        
        // Read before addBullet below appends a fresh bullet. On the frame after a snap it is
        // therefore the type of the bird that just landed, which decides which dead elements burst
        // instead of falling.
        int bulletType = bullet_curr_type;
        imgSimple currBullet = imgElements[imgElementsCount - 1];
        if (currBullet!=null) {
            bulletType = currBullet.get_type();
        }
        
        /* Go clean state */
        
        bump = false;
        bump_element = 0;
        
        // Eases bump_coef toward bump_step. For example, after activateHelper sets 5 and 0.2, the
        // coefficient falls 0.1 per frame for about 48 frames before both reset to zero.
        if (bump_step < bump_coef) {
        	bump_coef -= 0.1;
        	if (bump_step >= bump_coef) {
        		bump_step = 0;
        		bump_coef = 0;
        	}
        } else if (bump_step > bump_coef) {
        	bump_coef += 0.3;
        	if (bump_step <= bump_coef) bump_step = 0;
        }
        
        // Spawning here, before the row walk, makes the new bullet the last element for the
        // collision and movement code of this frame.
        if (needBullet) {
        	addBullet();
            needBullet = false;
        }
        // Builds dropChainString from the previous frame's blowupChain. It must run before
        // blowupChainCount is reset a few lines below.
        if (verifyDropFlag) {
        	buildDropChain();
        }
        
        boolean bubble_hit = false;
        
        // Uses y_max from the previous frame. Below 50 the downward bump is re-armed every frame,
        // so real_dy keeps gaining 1.8 per frame on top of element 0's step.
        if (this.y_max < 0) {
        	speed_coef = 3.0F;
        }
        else if (this.y_max < 50) {
        	this.makeABumbDown(3);
        }
        else {
        	speed_coef = 0;
        }
        
        blowupChainCount = 0;
        int death = 0, ice = 0, drop = 0, stone = 0;
        boom = 0;
        int blowup_chain = 0, drop_chain = 0;

        /* Move everything */
        
        moveBitmapByNmb(0);
        
        // Reset to y_0 and then overwritten for each row, so it ends as the screen y of the last
        // non-empty row.
        this.y_max = y_0;
        
        // The row walk and the bullet snap both run while holding this object's monitor.
        synchronized (this) {
        int rows = allRowsCount;
        if (rows>0) {
	        for (int i=0; i<rows; i++) {
	        	// Rows fill from the top, so the first empty row ends the field, and it is cut off
	        	// together with everything after it.
	        	if (allRows[i][Consts.ROW_SIZE] <= 0) {
	        		for (int j = i; j < allRowsCount; j++) {
	        			allRows[j] = null;
	        		}
	        		allRowsCount = i;
	        		break;
	        	}
                        if (allRowsCount==0){
                            gameState = STATE_WIN;
                            break;
                        } else {
                            /* Bounds check */
                            y_max = allRows[i][Consts.ROW_Y] + dy;
                            
                            for (int j=0; j<Consts.ROW_LENGTH; j++) {
                                    if (allRows[i][j] != -1) {
                                            // On a verify frame, each cell is handled in one of
                                            // four ways: a null element clears the cell, a dead
                                            // element bursts and is removed, a live element listed
                                            // in the drop chain below y_min falls, and any other
                                            // element just moves.
                                            if (verifyDropFlag) {
                                                    imgSimple tmpImage = this.getImgByNmb(allRows[i][j]);
                                                    if (tmpImage==null) allRows[i][j] = -1;
                                                    else if (!tmpImage.getEltState()) {
                                                            // Dead elements matching the bullet colour, or any
                                                            // dead element after a bomb, get a short burst
                                                            // animation only, and only for types below 13.
                                                            if (tmpImage.get_type() == bulletType || bulletType == Consts.TYPE_BOMB) {
                                                                    if (tmpImage.get_type() < 13) {
                                                                            addAnimation(Res.bird_blowups[tmpImage.get_type() - 1], tmpImage.getImgPoint().x, tmpImage.getImgPoint().y + dy,tmpImage.getImgPoint().x + Utils.random(0,10) - 5,tmpImage.getImgPoint().y + dy + Utils.random(0,10) - 5,120);
                                                                    }

                                                            } else {

                                                                    if (tmpImage.get_type() == Consts.TYPE_BOMB) {
                                                                            addAnimation(Res.bomb_blowup, tmpImage.getImgPoint().x - 32,
                                                                                            tmpImage.getImgPoint().y + dy - 16);
                                                                            boom++;
                                                                    }
                                                                    else if (tmpImage.get_type() == Consts.TYPE_BOMB) {
                                                                            addAnimation(Res.birds[7],tmpImage.getImgPoint().x,tmpImage.getImgPoint().y + dy,
                                                                                            tmpImage.getImgPoint().x,Consts.DISPLAY_HEIGHT, 1250 + Utils.random(0,500));
                                                                    }
                                                                    else

                                                                            if (tmpImage.get_type() == Consts.TYPE_CRYSTAL) {
                                                                                    addAnimation(Res.birds[10],tmpImage.getImgPoint().x,tmpImage.getImgPoint().y + dy,
                                                                                                    tmpImage.getImgPoint().x,Consts.DISPLAY_HEIGHT, 1250 + Utils.random(0,500));
                                                                            }
                                                                            else if (tmpImage.get_type() >= 20) {
                                                                                    addAnimation(Res.bird_blowups[10], tmpImage.getImgPoint().x, tmpImage.getImgPoint().y + dy,tmpImage.getImgPoint().x + Utils.random(0,10) - 5,tmpImage.getImgPoint().y + dy + Utils.random(0,10) - 5,120);
                                                                                    ice++;
                                                                            }
                                                                            else if (tmpImage.get_type() < 12 && tmpImage.get_type() != bulletType && bulletType != Consts.TYPE_BOMB) {
                                                                                    myAnimation.addElement(new MyAnim(Res.birdsFalling[tmpImage.get_type() -1], tmpImage.getImgPoint().x,tmpImage.getImgPoint().y + dy,
                                                                                    tmpImage.getImgPoint().x,Consts.DISPLAY_HEIGHT, 1250 + Utils.random(0,500)));
                                                                                    fall++;
                                                                                    if (tmpImage.get_type() == Consts.TYPE_COIN) {
                                                                                            DataManager.currCoins++;
                                                                                            death++;
                                                                                    } else if (tmpImage.get_type() == Consts.TYPE_KEY) {
                                                                                            gameState = STATE_WIN;
                                                                                            death++;
                                                                                    } else if (tmpImage.get_type() == Consts.TYPE_CRYSTAL) {
                                                                                            ice++;
                                                                                    } else if (tmpImage.get_type() == Consts.TYPE_STONE) {
                                                                                            stone++;
                                                                                    } else {
                                                                                            death++;
                                                                                    }
                                                                            }

                                                            }
                                                            
                                                            // Every dead element removed counts toward
                                                            // blowup_chain for scoring, whatever branch handled
                                                            // its animation.
                                                            removeElement(i, j);
                                                            blowup_chain++;
                                                    } else if (dropChainString != null
                                                                    && !dropChainString.equals("")
                                                                    && allRows[i][Consts.ROW_Y] > y_min
                                                                    && dropChainString.indexOf(", " + allRows[i][j] + "," ) != -1) {
                                                            
                                                            // Stones slide off-screen over 400 ms and count as a
                                                            // drop, which selects SOUND_DEATH_STONE later.
                                                            if( tmpImage.get_type() == Consts.TYPE_STONE ){
                                                                    addAnimation(tmpImage.get_bitmap(), tmpImage.getImgPoint().x,tmpImage.getImgPoint().y + dy, tmpImage.getImgPoint().x,tmpImage.getImgPoint().y + dy + Consts.DISPLAY_HEIGHT, 400);
                                                                    drop++;
                                                            }
                                                            
                                                            else if (tmpImage.get_type() == Consts.TYPE_KEY)
                                                                    gameState = STATE_WIN;
                                                            else if (tmpImage.get_type() == Consts.TYPE_BOMB)
                                                                    addAnimation(Res.birds[7],tmpImage.getImgPoint().x,tmpImage.getImgPoint().y + dy,
                                                                                    tmpImage.getImgPoint().x,Consts.DISPLAY_HEIGHT, 1250 + Utils.random(0,500));
                                                                else if (tmpImage.get_type() == Consts.TYPE_CRYSTAL) {
                                                                    addAnimation(Res.birds[10],tmpImage.getImgPoint().x,tmpImage.getImgPoint().y + dy,
                                                                            tmpImage.getImgPoint().x,Consts.DISPLAY_HEIGHT, 1250 + Utils.random(0, 500));
                                                            } else if (tmpImage.get_type() >= 20) {
                                                                    addAnimation(Res.bird_blowups[10], tmpImage.getImgPoint().x, tmpImage.getImgPoint().y + dy,tmpImage.getImgPoint().x + Utils.random(0,10) - 5,tmpImage.getImgPoint().y + dy + Utils.random(0,10) - 5,120);
                                                                    ice++;
                                                            }
                                                            else if (tmpImage.get_type() < 12) {
                                                                    myAnimation.addElement(new MyAnim(Res.birdsFalling[tmpImage.get_type() - 1], tmpImage.getImgPoint().x,tmpImage.getImgPoint().y + dy, tmpImage.getImgPoint().x,Consts.DISPLAY_HEIGHT, 1250 + Utils.random(0,500)));
                                                                    fall++;
                                                                    if (tmpImage.get_type() == Consts.TYPE_CRYSTAL) {
                                                                            ice++;
                                                                    } else {
                                                                            death++;
                                                                    }
                                                            }
                                                            // Each dropped element adds to drop_chain, which
                                                            // scores ten times more than a burst.
                                                            removeElement(i, j);
                                                            drop_chain++;
                                                    } else {
                                                            this.moveBitmapByNmb(allRows[i][j]);
                                                    }
                                            } else {
                                                    this.moveBitmapByNmb(allRows[i][j]);
                                            }
                                    }
                            }


                            /* Detect if bullet needs to bump */
                            if (Math.abs(allRows[i][Consts.ROW_Y] + real_dy - Consts.BULLET_Y - bullet_real_dy) <= Consts.ELEMENT_STEP
                                            && gameState == STATE_PLAY) {
                                    int padding = 0;
                                    if (i % 2 != 0) padding = Consts.ELEMENT_PADDING;
                                    for (int j=0; j<Consts.ROW_LENGTH; j++) {
                                            int tmp_index = allRows[i][j];
                                            if (tmp_index != -1) {
                                                    // Column x includes the odd-row padding. For
                                                    // example, with padding P and step S, cell 3 of an
                                                    // odd row sits at P + 3S.
                                                    if (Math.abs(padding + j * Consts.ELEMENT_STEP - Consts.BULLET_X - bullet_real_dx) <= Consts.ELEMENT_STEP) {
                                                            if(verifyColliding(tmp_index)) {
                                                                    // Contact while the bullet has not moved means the
                                                                    // field has reached the launcher, which ends the
                                                                    // level as lost immediately.
                                                                    if(bullet_dx == 0 && bullet_dy == 0) {
                                                                            gameState = STATE_LOSE;
                                                                            return;
                                                                    }
                                                                    if (bump_element != tmp_index && bump_element != -1) {
                                                                            // Bubbles and coins burst on contact instead of
                                                                            // holding the bullet. They are marked dead, the drop
                                                                            // check is armed, and y_verify is lowered above
                                                                            // them.
                                                                            if (getImgByNmb(tmp_index).get_type() == Consts.TYPE_BUBBLE || getImgByNmb(tmp_index).get_type() == Consts.TYPE_COIN) {
                                                                                    getImgByNmb(tmp_index).setEltState(false);
                                                                                        
                                                                                    if(blowupChainCount == blowupChain.length) {
                                                                                        int[] tmp = new int[blowupChainCount + 5];
                                                                                        System.arraycopy(blowupChain, 0, tmp, 0, blowupChainCount);
                                                                                        blowupChain = tmp;
                                                                                    }
                                                                                    blowupChain[blowupChainCount++] = tmp_index;

                                                                                    verifyDropFlag = true;
                                                                                    bubble_hit = true;
                                                                                    if (getImgByNmb(tmp_index).getImgPoint().y <= y_verify) {
                                                                                            y_verify = getImgByNmb(tmp_index).getImgPoint().y 
                                                                                            - Consts.ELEMENT_STEP;
                                                                                    }
                                                                            } else if (getImgByNmb(tmp_index).get_type() == Consts.TYPE_KEY ) {
                                                                                    getImgByNmb(tmp_index).setEltState(false);
                                                                                    if(blowupChainCount == blowupChain.length) {
                                                                                            int[] tmp = new int[blowupChainCount + 5];
                                                                                            System.arraycopy(blowupChain, 0, tmp, 0, blowupChainCount);
                                                                                            blowupChain = tmp;
                                                                                    }
                                                                                    blowupChain[blowupChainCount++] = tmp_index;
                                                                            } else {
                                                                                    bump = true;
                                                                                    // For solid elements, the one with the smallest
                                                                                    // Manhattan distance to the bullet becomes
                                                                                    // bump_element. On a tie the later one wins because
                                                                                    // of the <= comparison.
                                                                                    if (Math.abs(getImgByNmb(tmp_index).getImgPoint().x - Consts.BULLET_X - bullet_real_dx) + Math.abs(getImgByNmb(tmp_index).getImgPoint().y + dy - Consts.BULLET_Y - bullet_real_dy)
                                                                                                    <= Math.abs(getImgByNmb(bump_element).getImgPoint().x - Consts.BULLET_X - bullet_real_dx) + Math.abs(getImgByNmb(bump_element).getImgPoint().y + dy - Consts.BULLET_Y - bullet_real_dy)) {
                                                                                            bump_element = tmp_index;
                                                                                    }
                                                                            }
                                                                            // Reached only when this contact burst a bubble,
                                                                            // coin or key. bump_element -1 then tells the snap
                                                                            // code to skip placement and just verify drops.
                                                                            if (!bump) {
                                                                                    /* If there are dangers surrounding and here is no bump */
                                                                                    bump = true;
                                                                                    bump_element = -1;
                                                                            }
                                                                    }

                                                            }
                                                    }
                                            }
                                    }
                                    
                            } 
                            
                        }
        	}
        } else {
        	gameState = STATE_WIN;
        }
	
        /* Shake the field and play the explosion sounds */
        
        if ((death + boom) != 0) {
        	bump_step -= Consts.BUMP_MODIFIER * 
        			(12 + (blowupChainCount / 4) + (dropChainString.length() / 4));
                /*
                 *  *** Explosion sound 
                 */
                if (boom==0) {
                    if (drop>0) {
                        SoundSystem.SOUND_DEATH_STONE.play();
                    } else if (ice>0) {
                        SoundSystem.SOUND_DEATH_ICE.play();
                    }
                } else {
                    if (stone>0) {
                        SoundSystem.SOUND_BOMB_STONE.play();
                    } else if (ice>0) {
                        SoundSystem.SOUND_BOMB_ICE.play();
                    }
                }
        }
        
        
        /* Detect if helper appeared */
        if (!helper_on_screen){
            // Runs only while no helper is on screen, and needs the lowest row to sit below y 100.
            for (int i=0;i<help_on_dy.length;i++)                                        // Pandas appearance
                if (dy>help_on_dy[i] && !was_help[i] && y_max>100) 
                    addHelper(i);
        } else {                                                                // Pandas on screen
            // A moving bullet that touches the helper triggers activateHelper, and the bullet
            // keeps flying.
            if (getBulletRect().intersects(helper.getRect())&&bullet_real_dy!=0) {
                activateHelper();
            }
        }
        
        
        /* Drop col and place if needed */
        if (this.verifyDropFlag) {
        	this.verifyDropFlag = false;
        	dropChainString = "";
        }
        if (bubble_hit) {
        	this.verifyDropFlag = true;
        }
        
        // mlt_flag was set by a bump in the previous frame, so blowup_chain here counts the
        // elements that bump made burst.
        if (mlt_flag) {
            if (blowup_chain>2) {
                
            if (score_mlt <= 5.3) score_mlt += 0.3;

            if (Utils.round(score_mlt) == 2) addAnimation(Res.scoreMlt2,
                    Consts.SCORE_MLT_X,
                    Consts.SCORE_MLT_Y,
                    Consts.SCORE_MLT_X,
                    535 - Utils.random(0,10),500);
            
            if (Utils.round(score_mlt) == 3) addAnimation(Res.scoreMlt3,
                    Consts.SCORE_MLT_X,
                    Consts.SCORE_MLT_Y,
                    Consts.SCORE_MLT_X,
                    535 - Utils.random(0,10),500);
            
            if (Utils.round(score_mlt) == 4) addAnimation(Res.scoreMlt4,
                    Consts.SCORE_MLT_X,
                    Consts.SCORE_MLT_Y,
                    Consts.SCORE_MLT_X,
                    535 - Utils.random(0,10),500);
            
            if (Utils.round(score_mlt) == 5) addAnimation(Res.scoreMlt5,
                    Consts.SCORE_MLT_X,
                    Consts.SCORE_MLT_Y,
                    Consts.SCORE_MLT_X,
                    535 - Utils.random(0,10),500);
            } else {
                score_mlt = 1;
            }
            mlt_flag = false;
        }
        
        
        /* If bullet is flying */
        moveBitmapByNmb(imgElementsCount - 1);
        
        
        if (bump) {
        	mlt_flag = true;
                
                if (bump_element != -1) {
                    int ex_bullet_id = imgElementsCount - 1;
                    imgSimple ex_bullet = imgElements[ex_bullet_id];
                    // Swaps the rotated flight sprite back to the plain bird bitmap before it
                    // joins the grid.
                    ex_bullet.set_bitmap(Res.birds[ex_bullet.get_type() - 1]);
                    float x_new = Consts.BULLET_X + bullet_real_dx - bullet_step_x,
                                    y_new = Consts.BULLET_Y + bullet_real_dy - bullet_step_y;
                    // Computes fractional grid coordinates of the backed-out position. For
                    // example, 2.4 steps below y_0 gives row 2.4, which rounds to even row 2 with
                    // no padding.
                    float row = Math.abs(y_new - y_0 - real_dy) / Consts.ELEMENT_STEP;
                    int padding = 0;
                    if (Utils.round(row) % 2 != 0) padding = Consts.ELEMENT_PADDING;
                    float column = (x_new - padding) / Consts.ELEMENT_STEP;

                    if (column > 8) column = 8;
                    if (column < 0) column = 0;

                    /* Find nearest free place */

                    int[] free_neighbors = getAllFree(bump_element);
                    float nearest_dist = 100;
                    int nearest_index = -1;
                    // Picks the free cell closest in row plus column distance. At row 2.4 and
                    // column 3.6, cell (3,4) scores 1.0 and beats (3,3) at 1.2.
                    for (int i=0; i<6; i++) {
                            if (free_neighbors[i*2] != -2) {
                                    if (nearest_dist > Math.abs(column - free_neighbors[i*2 + 1] * 1.0)
                                                    + Math.abs(row - free_neighbors[i*2] * 1.0) ) {
                                            nearest_dist = (float) Math.abs(column - free_neighbors[i*2 + 1] * 1.0)
                                                            + (float) Math.abs(row - free_neighbors[i*2] * 1.0);
                                            nearest_index = i*2;
                                    }
                            }
                    }
                    row = free_neighbors[nearest_index];
                    column = free_neighbors[nearest_index + 1];


                    /* Place bak bullet to correct place */

                    padding = 0;
                    if (row % 2 != 0) padding = Consts.ELEMENT_PADDING;
                    // addToRow appends a row when the chosen row lies past the end and clamps a
                    // negative row to 0.
                    addToRow((int) row, (int) column, ex_bullet_id);
                    ex_bullet.setImgPoint((int) column * Consts.ELEMENT_STEP + padding,
                                    allRows[(int) row][Consts.ROW_Y]);


                    /* Zapadlo */
                    if (ex_bullet.get_type()==Consts.TYPE_BAD) {

                            /* Placing Zapadlo */

                    	int[] _nb = getAllNeighbours(ex_bullet_id);
                    	int rnd_type = Utils.random(1, 7);
                            boolean type_set;

                            for (int i=0; i<6; i++) {
                            	rnd_type += i;
                                if (rnd_type > 6) {
                                    rnd_type = 1;
                                }
                                type_set = true;
                                for (int j=0; j<6; j++) {
                                	if (_nb[j] > -1) {
                                		if (rnd_type == getImgByNmb(_nb[j]).get_type()) {
                                			type_set = false;
                                			break;
                                		}
                                	}
                                }
                                if (type_set) {
                                	ex_bullet.set_bitmap(Res.birds[rnd_type - 1]);
                                	ex_bullet.set_type(rnd_type);
                                	break;
                                }
                            }
                    }

                    /* To freeze bird */

                    if ((getImgByNmb(bump_element).get_type() == Consts.TYPE_CRYSTAL
                                    || (getImgByNmb(bump_element).get_type() > 20))
                                    && ex_bullet.get_type() != Consts.TYPE_BOMB && ex_bullet.get_type() != Consts.TYPE_GOOD) {
                        SoundSystem.SOUND_FREEZE.play();                // to freeze sound

                        ex_bullet.set_bitmap(Res.birds_freeze[ex_bullet.get_type() - 1]
                                                                         [Res.birds_freeze[ex_bullet.get_type() - 1].length - 1]);
                        ex_bullet.setAnimation(Res.birds_freeze[ex_bullet.get_type() - 1], 60);
                    	ex_bullet.set_type(ex_bullet.get_type() + 20);
                    }


                    /* Anything */
                    if (ex_bullet.get_type()==Consts.TYPE_GOOD) {
                    	if (getImgByNmb(bump_element).get_type()==Consts.TYPE_STONE
                        		|| getImgByNmb(bump_element).get_type()==Consts.TYPE_CRYSTAL
                        		|| getImgByNmb(bump_element).get_type()>=20) {
                           	int rnd_type;
                            if (getImgByNmb(bump_element).get_type()>=20) {
                                rnd_type = getImgByNmb(bump_element).get_type() - 20;
                            } else {
                                rnd_type = Consts.TYPES[Utils.random(0, 6)];
                            }
                            getImgByNmb(bump_element).set_bitmap(Res.birds[rnd_type - 1]);
                            getImgByNmb(bump_element).set_type(rnd_type);
                            
                            ex_bullet.set_bitmap(Res.birds[rnd_type - 1]);
                            ex_bullet.set_type(rnd_type);
                    	} else {
                            ex_bullet.set_type(getImgByNmb(bump_element).get_type());				
                            ex_bullet.set_bitmap(getImgByNmb(bump_element).get_bitmap());				
                    	}
                    }


                    /* Place bomb */

                    if (ex_bullet.get_type() == Consts.TYPE_BOMB) {
                    	// Called only to refill the shared neighbours array read in the loop
                    	// below.
                    	getAllNeighbours(ex_bullet_id);
                        if(blowupChainCount == blowupChain.length) {
                            int[] tmp = new int[blowupChainCount + 5];
                            System.arraycopy(blowupChain, 0, tmp, 0, blowupChainCount);
                            blowupChain = tmp;
                        }
                        blowupChain[blowupChainCount++] = ex_bullet_id;
                        for (int i=0; i<6; i++) {
                        	if (neighbours[i] > -1) {
                        		getImgByNmb(neighbours[i]).setEltState(false);
                                if(blowupChainCount == blowupChain.length) {
                                    int[] tmp = new int[blowupChainCount + 5];
                                    System.arraycopy(blowupChain, 0, tmp, 0, blowupChainCount);
                                    blowupChain = tmp;
                                }
                                blowupChain[blowupChainCount++] = neighbours[i];
                        		if (getImgByNmb(neighbours[i]).getImgPoint().y <= y_verify) {
                                    y_verify = getImgByNmb(neighbours[i]).getImgPoint().y 
                                    - Consts.ELEMENT_STEP;
                                }
                        	}
                        }
                        ex_bullet.setEltState(false);
                    	getImgByNmb(bump_element).setEltState(false);
                        verifyDropFlag = true;
                        if (ex_bullet.getImgPoint().y <= y_verify) {
                            y_verify = ex_bullet.getImgPoint().y 
                            - Consts.ELEMENT_STEP;
                        }
                        
                        SoundSystem.SOUND_BOMB.play();
                    }

                    /* Finalize bullet */

                    ex_bullet.setForce(getImgByNmb(bump_element).getForce(), (float) (Math.PI / 2));
                    if (ex_bullet.get_type() != Consts.TYPE_BOMB) {
                    	// Flood-fills the same colour from the landed bird and marks the group
                    	// dead when it reaches three.
                    	buildBlowupChain(imgElementsCount - 1);
                    }
                    
                    // Fewer than three matches with no pending drop means nothing happens, so the
                    // chain is discarded.
                    if (blowupChainCount < 3 && !verifyDropFlag){
                        blowupChainCount=0;
                    } else {
                        verifyDropFlag = true;
                    }

                    /* Create new bullet */

                    needBullet = true;
                } else {
                	verifyDropFlag = true;
                }
        } else {
            blowupChainCount = 0;
        }
        

        }
        
        /* Cleaning */
        
        if(constBackElementCount != 0){
        	// Compacts the array in place, with i-- re-checking the element shifted into the
        	// current slot.
        	for (int i=0; i<constBackElementCount; i++) {
                if(!constBackElement[i].getEltState()) {
                    System.arraycopy(constBackElement, i + 1, constBackElement, i, 
                    		constBackElementCount - (i + 1));
                    constBackElement[--constBackElementCount] = null;
                    i--;
                }
        	}
        }
        
        /* Showing scores */
        int scores = 0;
        
        // Drops score 10 for one and (2n − 3) × 10 for n, so 3 drops give 30. Bursts score 1 for
        // one and 2n − 3 for n, so 3 bursts give 3, and the sum is multiplied by the rounded
        // score_mlt.
        if (drop_chain > 0) {
        	if (drop_chain == 1) scores = 10;
        	else scores = (drop_chain * 2 - 3) * 10;
        }
        
        if (blowup_chain > 0) {
        	if (blowup_chain == 1) scores += 1;
        	else scores += blowup_chain * 2 - 3;
        }
        
        if (scores != 0) {
        	scores *= Utils.round(score_mlt);
            DataManager.currScore += scores;
        }
        
        // Removes animations whose frame for the current time is null, compacting as the const
        // cleanup above does.
        if (animationCount != 0) {
        	for (int i=0; i<animationCount; i++) {
        		if (animation[i].get_frame(System.currentTimeMillis())==null) {
	                    System.arraycopy(animation, i + 1, animation, i, animationCount - (i + 1));
	                    animation[--animationCount] = null;
	                    i--;
	        	}
        	}
        }
	
    }
    
    /**
     * A reusable mask of seven colours. BAD and GOOD bullets fill it from ALL_COLORS or NO_COLORS
     * when they reach the top line.
     */
    boolean[] colors = new boolean[7];
    static final boolean[] ALL_COLORS = {true,true,true,true,true,true,true};
    static final boolean[] NO_COLORS = {false,false,false,false,false,false,false};

    /**
     * Advances one element per call and handles egg triggering, the lose line, wall bounces and
     * snapping at the top line. Step calls it for element 0, for each live grid cell and for the
     * bullet.
     */
    public void moveBitmapByNmb(int nmb) {
        imgSimple img = this.getImgByNmb(nmb);
        
        // An empty slot ends the call, releasing eggBird if it pointed here.
        if (img == null) {
            if (nmb==eggBird) {
                eggBird=-1;
            }
        	return;
        }
        
        // Checked on every call. When the egg bird's inflate animation ends, a falling egg starts
        // whose duration is 1000 × remaining height / GAME_EGG_SPEED milliseconds.
        if (eggBird!=-1) {
           imgSimple eggImg = getImgByNmb(eggBird);
           if (eggImg!=null) {
                if (!eggImg.getAnimationState()) {
                
                    eggBird=-1;
                    eggFalls=true;
                    eggAnimIndex=addMyAnimation(new MyAnim(Res.gameEggFalls, eggImg.getImgPoint().x+Consts.GAME_EGG_FALL_OFFS_X,eggImg.getImgPoint().y + dy+Consts.GAME_EGG_FALL_OFFS_Y, eggImg.getImgPoint().x,Consts.DISPLAY_HEIGHT, 1000*(Consts.DISPLAY_HEIGHT-(eggImg.getImgPoint().y + dy+Consts.GAME_EGG_FALL_OFFS_Y))/Consts.GAME_EGG_SPEED));
                }
           } else {
               eggBird=-1;
           }
        }
        
        boolean isBullet = nmb == imgElementsCount - 1;
        if (!isBullet) {

        	// Only element 0 advances the shared scroll. Every other grid element is drawn at its
        	// stored point plus dy.
        	if (nmb == 0) {
        		real_dy += img.getStepY();
                        if (bump_coef!=0) {
                            real_dy-=bump_coef;
                        }
                        real_dy+=speed_coef;
                        if (dy != Utils.round(real_dy)) {
                            dy = Utils.round(real_dy);
                        }
        	}
        	
        } else {
        	
        	bullet_real_dx += img.getStepX();
        	bullet_real_dy += img.getStepY();
        	bullet_step_x = img.getStepX();
        	bullet_step_y = img.getStepY();
        	// Bullet offsets are kept as floats and mirrored into rounded ints used for edge
        	// tests.
        	if ((bullet_dx != Utils.round(bullet_real_dx)) ||
        		(bullet_dy != Utils.round(bullet_real_dy))) {
        		
            	bullet_dx = Utils.round(bullet_real_dx);
            	bullet_dy = Utils.round(bullet_real_dy);
        	}
        }
        
        //Compute collision with game edges
        int w = img.get_real_width(), h = img.get_real_height();
        int x = img.getImgPoint().x, y = img.getImgPoint().y;
        
        if (isBullet) {
                x += bullet_dx;
                y += bullet_dy;
        } else {
                y += dy;
                // Any non-bubble, non-coin element reaching FINISH_LINE loses the level, and the
                // check runs for every element every frame.
                if (y >= Consts.FINISH_LINE && img.get_type() != Consts.TYPE_BUBBLE 
                        && img.get_type() != Consts.TYPE_COIN) {
                    gameState = STATE_LOSE;
                }
        }
        
        if(x > -1 * w && x < Consts.DISPLAY_WIDTH && y > -1 * h && y < Consts.DISPLAY_HEIGHT) {
            if (nmb!=0 && !isBullet && img.get_type()<13) {                                  // Bird glare
                // Roughly two draws in a thousand per frame start a glare animation on an idle
                // on-screen bird.
                if (Utils.random(0,1000)<2&&!img.getAnimationState()) {
                    img.setAnimation(Res.birds_glout[img.get_type() - 1], 60);
                }    
            }
            // An egg starts only from a visible plain bird of type below 8 lower than y 58, after
            // more than 1200 Steps and when no other egg is active.
            if (nmb!=0 && !isBullet && img.get_type()<8                                      // Egg exits
                    && counter>1000+200 
                    && eggBird==-1 && y>58 && !eggFalls
                    ) {                       
                eggBird=nmb;
                counter=0;
                if (!img.getAnimationState()) {
                    img.setAnimation(Res.birdsInflating[img.get_type() - 1],120);
                }
            }
            
        	// img_x is non-zero when the sprite sticks out of either side, which signals that the
        	// bullet hit a wall.
        	int img_x = 0;
        	if(x < 0) {
        		img_x = x;
        	}
        	else if(x + w > Consts.DISPLAY_WIDTH) {
        		img_x = 720 - x - w;
        	}
        	
        	if(isBullet) {
        		if(img_x != 0) {
        			// π − angle mirrors the direction horizontally, so a flight angle of 1.2 rad
        			// becomes about 1.94 rad.
        			img.setForce(img.getForce(), 3.1415927F - img.getAngle());
        			switchFrame();
        		}
        	}
        } else if (isBullet && (x <= 0
                    || x > Consts.DISPLAY_WIDTH - w)) {
                img.setForce(img.getForce(), 3.1415927F - img.getAngle());
                switchFrame();
        }
        
        // When the bullet reaches the top line, it snaps into row 0 at the rounded column. For
        // example, an x of 3.6 steps maps to column 4, capped at 8.
        if (isBullet && y <= y_0 + dy) {
        	int row = 0;
        	int column = Utils.round((img.getImgPoint().x + bullet_real_dx) / Consts.ELEMENT_STEP);
        	if (column > 8) column = 8;
        	int x_init = column * Consts.ELEMENT_STEP;
			int y_init = y_0;
			img.set_bitmap(Res.birds[img.get_type() - 1]);
                        img.setImgPoint(x_init, y_init);
			addToRow(row, column, nmb);
                        // Takes element 0's force at π/2 so the new grid bird scrolls with the
                        // field.
                        img.setForce(getImgByNmb(0).getForce(),(float) (Math.PI / 2));
                        
			
			// Special bullets landing on the top line act on four neighbours: row 0 to the left
			// and right, and row 1 at the same column and one to the left, with -2 for missing
			// cells.
			if (img.get_type() == Consts.TYPE_BOMB || 
				img.get_type() == Consts.TYPE_BAD || img.get_type()==Consts.TYPE_GOOD) {
				
				/* Find bird types to eat */
				

	            if (allRows.length>0 && allRows[0]!=null && column>0)
	            	this.neighbours4[0] = allRows[0][column-1];
	                else this.neighbours4[0]=-2;
	                
	            if (allRows.length>1 && allRows[1]!=null && column>0)
	            	this.neighbours4[1] = allRows[1][column-1];
	                else this.neighbours4[1]=-2;
	                
	            if (allRows.length>1 && allRows[1]!=null && allRows[1].length>column)
	            	this.neighbours4[2] = allRows[1][column];
	                else this.neighbours4[2]=-2;
	                
	            if (allRows.length>0 && allRows[0]!=null && column<8)
	            	this.neighbours4[3] = allRows[0][column+1];
	                else this.neighbours4[3]=-2;

				
				// BAD starts with every colour allowed and removes those of its neighbours, while
				// GOOD starts with none and adds its neighbours' colours.
				if (img.get_type()==Consts.TYPE_BAD) System.arraycopy(ALL_COLORS, 0, colors, 0, 7);
				else System.arraycopy(NO_COLORS, 0, colors, 0, 7);

				for(int i=0; i<4; i++) {
					if(neighbours4[i] > -1) {
						if (img.get_type() == Consts.TYPE_BOMB) {
							getImgByNmb(neighbours4[i]).setEltState(false);

							if(blowupChainCount == blowupChain.length) {
								int[] tmp = new int[blowupChainCount + 5];
								System.arraycopy(blowupChain, 0, tmp, 0, blowupChainCount);
								blowupChain = tmp;
							}
							blowupChain[blowupChainCount++] = neighbours4[i];
						}
						else
							if (img.get_type() == Consts.TYPE_BAD) {								
								if (getImgByNmb(neighbours4[i]).get_type() <= 7) {
		                    		try {
		                    			colors[getImgByNmb(neighbours4[i]).get_type() - 1] = false;
		                    		} catch ( Exception e) {
		                    			
		                    		}
								}
							}
							else
								if (img.get_type() == Consts.TYPE_GOOD)
									
								if (getImgByNmb(neighbours4[i]).get_type() <= 7) {
									colors[getImgByNmb(neighbours4[i]).get_type() - 1] = true;
								}
					}
				}
				
				// A top-line bomb marks itself and its neighbours dead and arms the drop check for
				// the next Step.
				if (img.get_type() == Consts.TYPE_BOMB) {
					img.setEltState(false);
					verifyDropFlag = true;
				}
				else {
					int colorsCount = 0;
					for(int i =0;i<7;i++) if(colors[i]) colorsCount++;
					if(colorsCount != 0) {
						// Takes the rnd_type-th allowed colour. With colours 2, 4 and 5 allowed
						// and a draw of 2, the loop stops at index 4, giving type 5.
						int rnd_type = Utils.random(0 , colorsCount-1);
						int new_type = 0;
						for(int i =0,j=-1;i<7;i++) {				
							if(colors[i]) j++;
							if(j == rnd_type) {
								new_type = i;
								break;
							}
						}
                                                img.set_type(new_type + 1);
                                                img.set_bitmap(Res.birds[new_type]);
					}
					else {
                                                // With no allowed colour, any of the seven types is
                                                // chosen.
                                                int new_type = Utils.random(0 , 6);
                                                img.set_type(new_type + 1);
                                                img.set_bitmap(Res.birds[new_type]);
					}
				}
				
			}

			/* Create new bullet */
			needBullet = true;
        }
    }
    
    
    /**
     * Clears the bullet offsets and appends a new bullet of the queued type. It then picks the
     * following queued type, giving any first, bomb second, Zapadlo third and random 1–7 last, and
     * shows it on constBackElement[0].
     */
    public void addBullet() {
        bullet_dx = 0;
        bullet_dy = 0;
        bullet_real_dx = 0;
        bullet_real_dy = 0;
        
    	bullet_curr_type = bullet_next_type;
    	this.addElement(bullet_curr_type, 
    			Res.birds[bullet_curr_type - 1],
                Consts.BULLET_X,
                Consts.BULLET_Y);
        if (needAnyBullet) {
            needAnyBullet=false;
            bullet_next_type=Consts.TYPE_GOOD;
            // Special types take their indicator from Res.eggs at type − 6, while plain birds use
            // type − 1.
            constBackElement[0].setLogo(Res.eggs[bullet_next_type - 6]);
        } else {
            if (needBombBullet) {
                needBombBullet=false;
                bullet_next_type=Consts.TYPE_BOMB;
                constBackElement[0].setLogo(Res.eggs[bullet_next_type - 6]);
            } else {
                if (needZapadloBullet){
                    needZapadloBullet=false;
                    bullet_next_type=Consts.TYPE_BAD;
                    constBackElement[0].setLogo(Res.eggs[bullet_next_type - 6] );
                } else {
                    bullet_next_type = Utils.random(1, 7);
                    constBackElement[0].setLogo(Res.eggs[bullet_next_type - 1]);
                }
            }
        }
    	
    }
    
    /**
     * The count includes nulled slots left by removeElement, so it is one past the bullet's index,
     * not the number of live elements.
     */
    public int getElementNumber(){
        return imgElementsCount;
    }
	
    /**
     * Returns null for negative ids, such as the -1 and -2 markers used in the grid and neighbour
     * arrays, and for ids at or past the count.
     */
    private imgSimple getImgByNmb(int nmb) {
        if(nmb > -1 && nmb < imgElementsCount) return imgElements[nmb];
        return null;
    }
	
    /**
     * Tests circle overlap using half of each real width as the radius, comparing squared
     * distances so no square root is needed. Two 50-pixel birds 30 apart in x and 40 in y just
     * touch, since 2500 ≤ 2500.
     */
    private boolean verifyColliding(int nmb_1) {
        // The bullet never collides with itself.
        if(nmb_1 == imgElementsCount - 1) return false;
    	
        imgSimple img_1 = imgElements[nmb_1];
        imgSimple img_2 = imgElements[imgElementsCount - 1];
	
        float x1 = img_1.getImgPoint().x;
        float y1 = img_1.getImgPoint().y + real_dy;
        float x2 = img_2.getImgPoint().x + bullet_real_dx;
        float y2 = img_2.getImgPoint().y + bullet_real_dy;
        
        int radius1 = img_1.get_real_width() / 2;
        int radius2 = img_2.get_real_width() / 2;
		
        float d_x = x2 - x1;
        float d_y = y2 - y1;
        float radii = radius1 + radius2;
	return d_x * d_x + d_y * d_y <= radii * radii;
    }
    
    /**
     * Breadth-first fill over same-type neighbours, starting from nmb at slot 0. Groups of three
     * or more are marked dead and lower y_verify, and the group size minus the start bird picks
     * the sound.
     */
    private void buildBlowupChain(int nmb){
        blowupChainCount = 1;
        blowupChain[0] = nmb;
        
        for (int i = 0; i < blowupChainCount; i++) {
            this.getAllNeighbours(blowupChain[i]);
            for (int j=0; j<6; j++) {
                if (neighbours[j] > -1) {
                    if ((getImgByNmb(neighbours[j]).get_type() == getImgByNmb(blowupChain[i]).get_type()) ) {
                        int k = 0;
                        boolean contains = false;
                        // The loop body is empty on purpose, because the header itself scans the
                        // chain for the neighbour and stops at the first match.
                        for (; k < blowupChainCount && !contains; contains |= (blowupChain[k] == neighbours[j]), k++);

                        if (!contains) {
                            if (blowupChainCount == blowupChain.length) {
                                int[] tmp = new int[ blowupChainCount + 5];
                                System.arraycopy(blowupChain, 0, tmp, 0, blowupChainCount);
                                blowupChain = tmp;
                            }
                                blowupChain[blowupChainCount++] = neighbours[j];
                        }
                    }
                }
            }
        }
        
        if (blowupChainCount >= 3) {
            this.getImgByNmb(nmb).setEltState(false);
            for (int i = 0; i < blowupChainCount; i++) {
                imgSimple tmp_img = getImgByNmb(blowupChain[i]);
                tmp_img.setEltState(false);
                if (tmp_img.getImgPoint().y <=y_verify) {
                        y_verify = tmp_img.getImgPoint().y 
                        - Consts.ELEMENT_STEP;
                    }
            }
        }

    	if(blowupChainCount == 1) return;
    	
        // Sizes map as follows: 5 plays SOUND_DEATH_5 with the good combo, 8 gives best, 11 or
        // more gives super, 4 plays SOUND_DEATH_3, 3 plays SOUND_DEATH and 2 plays nothing.
        if (blowupChainCount-1 > 3) {
            SoundSystem.SOUND_DEATH_5.play();
            if(blowupChainCount-1 < 7) addAnimation(Res.gameComboGood,
                            (Consts.DISPLAY_WIDTH - Res.gameComboGood.getWidth()) / 2,
                            (Consts.DISPLAY_HEIGHT - Res.gameComboGood.getHeight()) / 2,
                            (Consts.DISPLAY_WIDTH - Res.gameComboGood.getWidth()) / 2,
                            (Consts.DISPLAY_HEIGHT - Res.gameComboGood.getHeight()) / 2,
                            1200);
            else if(blowupChainCount-1 < 10) addAnimation(Res.gameComboBest,
                            (Consts.DISPLAY_WIDTH - Res.gameComboBest.getWidth()) / 2,
                            (Consts.DISPLAY_HEIGHT - Res.gameComboBest.getHeight()) / 2,
                            (Consts.DISPLAY_WIDTH - Res.gameComboBest.getWidth()) / 2,
                            (Consts.DISPLAY_HEIGHT - Res.gameComboBest.getHeight()) / 2,
                            1200);
            else addAnimation(Res.gameComboSuper,
                            (Consts.DISPLAY_WIDTH - Res.gameComboSuper.getWidth()) / 2,
                            (Consts.DISPLAY_HEIGHT - Res.gameComboSuper.getHeight()) / 2,
                            (Consts.DISPLAY_WIDTH - Res.gameComboSuper.getWidth()) / 2,
                            (Consts.DISPLAY_HEIGHT - Res.gameComboSuper.getHeight()) / 2,
                            1200);
        }
        else if(blowupChainCount-1 < 3 && blowupChainCount > 2) {
        	SoundSystem.SOUND_DEATH.play();
        }
        else if (blowupChainCount-1 ==3) {
        	SoundSystem.SOUND_DEATH_3.play();
        }
    }
    
    /**
     * Splits the live neighbours of the last burst into clusters. A cluster touching y_min or a
     * known anchored cluster is kept, and all others go into dropChainString for the next row walk
     * to remove.
     */
    private void buildDropChain() {
    	// When bursts reached above the anchor line, y_min moves up to the lowest completely full
    	// row above y_verify, or to y_0 when none is found.
    	if (y_verify < y_min && y_min > y_0) {
    		for (int i = allRowsCount - 1; i >= 0; i--) {
    			if (i == 0) {
    				y_verify = y_0;
    			}
    			if (allRows[i][Consts.ROW_Y] < y_verify && allRows[i][Consts.ROW_SIZE] == Consts.ROW_LENGTH) {
    				y_verify = allRows[i][Consts.ROW_Y];
    				break;
    			}
    		}
    		y_min = y_verify;
    	}
        if(y_min < y_0) {
        	y_min = y_0;
        	y_verify = y_0;
        }
        
        environsCount = 0;
        
        // Collects each distinct live neighbour of every burst element, while dead ones are
        // skipped so clusters never grow through elements being removed.
        for(int i = 0; i < blowupChainCount; i++) {
        	getAllNeighbours(blowupChain[i]);
            for (int j=0; j<6; j++) {
            	if (neighbours[j] > -1) {
	            	cursor = 0;
	            	while(cursor < environsCount && environs[cursor] != neighbours[j]) cursor += 1;
	            	if (cursor == environsCount && getImgByNmb(neighbours[j]).getEltState()) {
	
	                        if(environsCount == environs.length) {
	                                int[] tmp = new int[environsCount + 5];
	                            System.arraycopy(environs, 0, tmp, 0, environsCount);
	                            environs = tmp;
	                        }
	                        environs[environsCount++] = neighbours[j];
	            	}
            	}
            }
        }
        
        dropChainString = "";
        String unDropChainString = "";
        tmpChainCount = 0;
        boolean undrop = false;
        while(environsCount > 0) {
        	undrop = false;
            // Each pass takes the first remaining neighbour as the seed of a new cluster.
            tmpChainCount = 1;
        	tmpChain[0] = environs[0];
            environsCount--;
            System.arraycopy(environs, 1, environs, 0, environsCount);
            for(int i = 0; i < tmpChainCount; i++) {
            	int index = tmpChain[i];
            	// Being at or above y_min, or sitting in an already anchored cluster, anchors the
            	// whole cluster and ends its growth.
            	if (getImgByNmb(index).getImgPoint().y <= y_min
                                || unDropChainString.indexOf(", " + index + ",") != -1) {
                    undrop = true;
                    for(cursor = 0; cursor < tmpChainCount; cursor++) {
                    	unDropChainString = unDropChainString + ", " + tmpChain[cursor];
                    }
                    unDropChainString = unDropChainString + ",";
                    break;
                }
            	else if (dropChainString.indexOf(", " + index + ",") != -1) {
            		dropChainString = dropChainString
            				+ ", " + tmpChain.toString().substring(1, tmpChain.toString().length() - 1) + ",";
            		break;
            	}
                this.getAllNeighbours(index);
                for (int j=0; j<6; j++) {
                	if (neighbours[j] > -1 && imgElements[neighbours[j]].getEltState()) {
                                
                        cursor = 0;
                        while(cursor < tmpChainCount && tmpChain[cursor] != neighbours[j]) cursor += 1;
                        if(cursor == tmpChainCount) {
                            if(tmpChainCount == tmpChain.length) {
                            	int[] tmp = new int[tmpChainCount + 5];
                            	System.arraycopy(tmpChain, 0, tmp, 0, tmpChainCount);
                            	tmpChain = tmp;
                            }
                            cursor = tmpChainCount;
                            // Shifts later entries so the new neighbour lands right after the
                            // current slot and is explored next.
                            while(cursor > i + 1) {
                                tmpChain[cursor] = tmpChain[cursor - 1];
                                cursor -= 1;
                            }
                            tmpChain[i + 1] = neighbours[j];
                            tmpChainCount++;
                            
                            // A neighbour absorbed into this cluster is removed from environs so
                            // it does not seed a second, identical cluster.
                            cursor = 0;
                            while(cursor < environsCount && environs[cursor] != neighbours[j]) cursor += 1;
                            if(cursor < environsCount) {
                            	System.arraycopy(environs, cursor + 1, environs, cursor, environsCount - (cursor + 1));
                            	environsCount--;
                            }
                            if (getImgByNmb(neighbours[j]).getImgPoint().y <= y_min
                                            || unDropChainString.indexOf(", " + neighbours[j] + ",") != -1) {
                            	undrop = true;
                            	break;
                            }
                            else if (dropChainString.indexOf(", " + neighbours[j] + ",") != -1) {
                            	break;
                            }
                        }
                	}
                }
                if (undrop) {
                	for(cursor = 0; cursor < tmpChainCount; cursor++) {
                		unDropChainString = unDropChainString + ", " + tmpChain[cursor];
                	}
                	unDropChainString = unDropChainString + ",";
                	break;
                }
            }
            // A cluster that never reached an anchor is appended to dropChainString in the same ",
            // id," form the row walk searches for.
            if (!undrop) {
	            for(cursor = 0; cursor < tmpChainCount; cursor++) {
	            	dropChainString = dropChainString + ", " + tmpChain[cursor];
	            }
	            dropChainString = dropChainString + ",";
	            
	            dropChainString = dropChainString + ", " + 
	            	tmpChain.toString().substring(1, tmpChain.toString().length() - 1) + ",";
            }
        }
    }
    
    public float getSightAngle() {
    	return sight_angle;
    }
    
    public void setSightAngle(float new_angle) {
    	sight_angle = new_angle;
    }
    
    /**
     * Works only while the bullet rests at the launcher. The angle is 3π/2 minus Utils.atan of the
     * tap offset ratio, and rotated frames are built before the force is applied.
     */
    public void launchBird(float x, float y) {
    	if(bullet_real_dx == 0 && bullet_real_dy == 0) {
    		sight_angle = 4.712389F - Utils.atan((x - Consts.BULLET_X - 19.0F)
    				/(y - Consts.BULLET_Y - 19.0F));
                    
                    rotateBullet();
                    getImgByNmb(imgElementsCount - 1).set_bitmap(this.bulletFrames[0]);
                    currBulletFrame = 0;

    		getImgByNmb(imgElementsCount - 1).setForce(bullet_speed, sight_angle);
    		bullet_angle = sight_angle;
                
                // Picks one of seven launch sounds at random.
                SoundSystem.SOUND_SHOOT_LAUNCH[Utils.random(0,6)].play();

    	}
    }
    
    /**
     * Builds two flight sprites, rotated by angle + π/2 and 3π/2 − angle. At a sight angle of 4.0
     * that is about 5.57 and 0.71 rad, one frame for each horizontal direction.
     */
    private void rotateBullet() {
                bulletFrames = new Bitmap[2];
                imgSimple currBullet = imgElements[imgElementsCount - 1];
                Bitmap tmp_bmp;
                // Plain birds map to fly sprite type − 1, while types 13 and up use type − 6.
                if (currBullet.get_type() < 13) {
                    tmp_bmp = Res.fly[currBullet.get_type()-1];
                } else {
                    tmp_bmp = Res.fly[currBullet.get_type()-6];
                }
                float angRad_1 = (float) (sight_angle + (Math.PI / 2));
                float angRad_2 = (float) ((Math.PI * 3 / 2) - sight_angle);
                
                this.bulletFrames[0] = tmp_bmp.rotateImage(angRad_1);
                this.bulletFrames[1] = tmp_bmp.rotateImage(angRad_2);
    }
    
    /**
     * Called on each wall bounce to alternate between the two mirrored sprites, rebuilding them if
     * either is missing.
     */
    public void switchFrame() {
        
        if (bulletFrames[0] == null || bulletFrames[1] == null) {
            rotateBullet();
        }
        
        if (currBulletFrame == 1) {
            currBulletFrame = 0;
            this.imgElements[imgElementsCount - 1].set_bitmap(this.bulletFrames[0]);
        } else {
            currBulletFrame = 1;
            this.imgElements[imgElementsCount - 1].set_bitmap(this.bulletFrames[1]);
        }
    }

    private int[] neighbours = new int[6];
    private int[] neighbours4 = new int[4];
    /**
     * Fills the shared array with six neighbours: up, up-diagonal, right, down, down-diagonal and
     * left. -1 marks an empty cell and -2 a cell outside the grid, and the array is overwritten by
     * the next call.
     */
    private int[] getAllNeighbours(int id) {
        
    	int[] _elts = neighbours;
    	int row = Math.abs((allRows[0][Consts.ROW_Y] - getImgByNmb(id).getImgPoint().y) /
    			Consts.ELEMENT_STEP);
    	int column;
    	int padding = 0;
    	if (row % 2 != 0) padding = Consts.ELEMENT_PADDING;
    	column = (getImgByNmb(id).getImgPoint().x - padding) /
    			Consts.ELEMENT_STEP;

            
    	// Turns the odd-row padding into the diagonal column offset: -1 for even rows and +1 for
    	// odd rows. For example, row 2 column 3 has diagonals (1,2) and (3,2).
    	if (padding == 0) padding = -1;
    	else padding = 1;

            //a1
            if (row - 1 >= 0 && row - 1 < allRows.length && allRows[row - 1]!=null
                            && column < allRows[row - 1].length)
                    _elts[0] = allRows[row - 1][column];
            else _elts[0]=-2;

            //a2
            if (column + padding <= 8 && column + padding >= 0) {
                    if (row - 1 >= 0 && row - 1 < allRows.length && allRows[row - 1]!=null
                                    && column + padding < allRows[row - 1].length)
                            _elts[1] = allRows[row - 1][column + padding];
                    else _elts[1]=-2;
            } else {
            	_elts[1] = -2;
            }

            //a3
            if (column + 1 <= 8) {
                    if (row < allRows.length && allRows[row]!=null
                                    && column + 1 < allRows[row].length)
                            _elts[2] = allRows[row][column + 1];
                    else _elts[2]=-2;
            } else {
            	_elts[2] = -2;
            }

            //a4
            if (row + 1 < allRows.length && allRows[row + 1]!=null
                            && column < allRows[row + 1].length)
                    _elts[3] = allRows[row + 1][column];
            else _elts[3]=-2;

            //a5
            if (column + padding <= 8 && column + padding >= 0) {
                    if (row + 1 < allRows.length && allRows[row + 1]!=null
                                    && column + padding < allRows[row + 1].length)
                            _elts[4] = allRows[row + 1][column + padding];
                    else _elts[4]=-2;
            } else {
            	_elts[4] = -2;
            }

            //a6
            if (column - 1 >= 0) {
                    if (row < allRows.length && allRows[row]!=null
                                    && column - 1 < allRows[row].length)
                            _elts[5] = allRows[row][column - 1];
                    else _elts[5]=-2;
            } else {
            	_elts[5] = -2;
            }
            return _elts;
    }

    private int[] elts = new int[12];
    /**
     * Returns six row and column pairs. An empty cell gives its coordinates, an occupied cell or a
     * column outside 0–8 gives -2,-2, and a missing row counts as free, so rows of -1 or past the
     * end can appear.
     */
    private int[] getAllFree(int id) {
    	int row = Math.abs((allRows[0][Consts.ROW_Y] - getImgByNmb(id).getImgPoint().y) /
    			Consts.ELEMENT_STEP);
    	int column;
    	int padding = 0;
    	if (row % 2 != 0) padding = Consts.ELEMENT_PADDING;
    	column = (getImgByNmb(id).getImgPoint().x - padding) /
    			Consts.ELEMENT_STEP;
    	
    	if (padding == 0) padding = -1;
    	else padding = 1;
    	
    	
    	/* Getting all free neighbours */
    	
    	
    	
        /* 0 1 */
        if (row - 1 >= 0 && allRows.length > row - 1 && allRows[row - 1] != null
                        && allRows[row - 1].length > column) {
            if (allRows[row - 1][column] == -1) {
                elts[0] = row - 1;
                elts[1] = column;
            } else {
    		elts[0] = -2;
    		elts[1] = -2;
        	}
        } else {
        	// Above the top row this yields row -1, which addToRow later clamps to 0.
        	elts[0] = row - 1;
        	elts[1] = column;
        }

        /* 2 3 */
        if (column + padding <= 8 && column + padding >= 0) {
            if (row - 1 >= 0 && allRows.length > row - 1 && allRows[row - 1] != null
                            && allRows[row - 1].length > column + padding) {
                if (allRows[row - 1][column + padding] == -1) {
                    elts[2] = row - 1;
                    elts[3] = column + padding;
                } else {
                    elts[2] = -2;
                    elts[3] = -2;
                }
            } else {
            	elts[2] = row - 1;
            	elts[3] = column + padding;
            }
        } else {
			elts[2] = -2;
			elts[3] = -2;
        }

        /* 4 5 */
        if (column + 1 > 8) {
			elts[4] = -2;
			elts[5] = -2;
        } else if (allRows.length > row && allRows[row] != null
                && allRows[row].length > column + 1) {
            if (allRows[row][column + 1] == -1) {
                elts[4] = row;
                elts[5] = column + 1;
            } else {
        		elts[4] = -2;
                elts[5] = -2;
        	}
        } else {
        	elts[4] = row;
        	elts[5] = column + 1;
        }

        /* 6 7 */
        if (allRows.length > row + 1 && allRows[row + 1] != null
                        && allRows[row + 1].length > column) {
            if (allRows[row + 1][column] == -1) {
                elts[6] = row + 1;
                elts[7] = column;
            } else {
    			elts[6] = -2;
    			elts[7] = -2;
        	}
        } else {
        	elts[6] = row + 1;
        	elts[7] = column;
        }

        /* 8 9 */
        if (column + padding <= 8 && column + padding >= 0) {
            if (allRows.length > row + 1 && allRows[row + 1] != null
                            && allRows[row + 1].length > column + padding) {
                if (allRows[row + 1][column + padding] == -1) {
                    elts[8] = row + 1;
                    elts[9] = column + padding;
                } else {
                    elts[8] = -2;
                    elts[9] = -2;
                }
            } else {
            	elts[8] = row + 1;
            	elts[9] = column + padding;
            }
        } else {
			elts[8] = -2;
			elts[9] = -2;
        	
        }

        /* 10 11 */
        if (column - 1 < 0) {
        	elts[10] = -2;
            elts[11] = -2;
        } else if (column - 1 >= 0 && allRows.length > row && allRows[row] != null
                        && allRows[row].length > column - 1) {
            if (allRows[row][column - 1] == -1) {
                elts[10] = row;
                elts[11] = column - 1;
            } else {
            	elts[10] = -2;
                elts[11] = -2;
        	}
        } else {
        	elts[10] = row;
        	elts[11] = column - 1;
        }
        return elts;
    }
    
    /**
     * The only path that sets PAUSE or ABORT, and it can also override WIN or LOSE.
     */
    public void setGameState(int new_state) {
    	gameState = new_state;
    }
    
    /**
     * The returned position is what Step and moveBitmapByNmb store as eggAnimIndex.
     */
    public int addMyAnimation(MyAnim newAnimation) {
    	myAnimation.addElement(newAnimation);
        return myAnimation.size()-1;
    }

    /**
     * Sets a negative coefficient with a small negative target. Since bump_coef is subtracted from
     * real_dy, delta 3 pushes the field down 1.8 pixels on the next scroll step.
     */
    private void makeABumbDown(int delta) {
    	bump_coef = (float) (delta * -0.6);
    	bump_step = -0.2f;
    }
    
    /**
     * Each call creates a new Helper, replacing any current one, and permanently uses up slot i.
     */
    private void addHelper(int i) {
        helper = new Helper();
        helper_on_screen = true;
        was_help[i] = true;
        SoundSystem.SOUND_PANDA_FLEE.play();
    }
    
    public void removeHelper() {
        helper_on_screen = false;
        helper = null;
    }
    
    /**
     * Rewards the hit with score and a star, requests a new bullet, and sets a positive bump of 5
     * that lifts the field and decays 0.1 per frame.
     */
    public void activateHelper() {
                    DataManager.currScore += Consts.GAME_SCORE_FOR_PANDA;
                
                    needBullet=true;

                    bump_coef = 5;
                    bump_step = 0.2f;
                
                    addAnimation(Res.helperBlow,helper.x,helper.y);
                        removeHelper();
            
                                                DataManager.setCurrStars(DataManager.getCurrStars()+1);
    }

    /**
     * Overrides the queued type unconditionally and updates the indicator, which requires
     * constBackElement[0] to exist.
     */
    public void addAnyBullet(){
        bullet_next_type = Consts.TYPE_GOOD;
        constBackElement[0].setLogo(Res.eggs[bullet_next_type - 6]);
    }
    
    public void addBombBullet(){
        // Does nothing when a bomb is already queued, so repeated calls do not restart the
        // indicator.
        if (bullet_next_type!=Consts.TYPE_BOMB) {
            bullet_next_type=Consts.TYPE_BOMB;
            constBackElement[0].setLogo(Res.eggs[bullet_next_type - 6]);
        }
    }
}
