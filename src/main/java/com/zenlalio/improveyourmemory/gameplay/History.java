/*
 * Keeps a log of board changes in four parallel arrays of 20000 entries. Add and Remove each
 * append one record, flagged by isadd, and NewGame empties the log by resetting n.
 */
package com.zenlalio.improveyourmemory.gameplay;

public class History {
	
	boolean[] isadd;
	int[] val;
	int n;
	int[] x;
	int[] y;
	public History(){
		n  = 0;
		x = new int[20000];
		y = new int[20000];
		isadd = new boolean[20000];
		val = new int[20000];
	}
	
	public void Add(int x0, int y0, int val0){
		isadd[n] = true;
		val[n] = val0;
		x[n] = x0;
		y[n] = y0;
		n++;
	}
	
	public void Remove(int x0, int y0, int val0){
		isadd[n] = false;
		val[n] = val0;
		x[n] = x0;
		y[n] = y0;
		n++;
	}
	
	public void NewGame(){
		n=0;
	}
	public void Pop(){
		
	}
	
}
