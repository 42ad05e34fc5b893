/*
 * Stores audio entries (tingshulist) in two SQLite tables reached through NewsDBHelp: Newsfgghg
 * holds favourites and history holds played items. Every method asks the shared helper for a
 * database, runs one statement, copies any rows into new objects, and closes the cursor and
 * database before returning, so no connection is held between calls. Favourites are matched on
 * threefenlei, content and position, while history is matched on threefenlei and content only. The
 * paged readers pass their start offset and row count straight into a LIMIT clause.
 */
package torrilor.jiemeng3;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import torrilor.jiemeng3.serializable.tingshulist;

import java.util.ArrayList;
import java.util.List;

public class AudioStore {
	/**
	 * Shared by all methods; each call gets a database from it and closes that database itself.
	 */
	private NewsDBHelp helper;

	public AudioStore(Context context ) {
		helper = new NewsDBHelp(context);
		//数据库里面表没有创建就出发onCreate表就创建
		helper.getReadableDatabase();
		helper.getWritableDatabase();
	}

	/**
	 * 添加收藏到数据库
	 * @param news 要保存的条目
	 */
	public void insertDetailNews(tingshulist news){
		// 1.获取可写数据库
		SQLiteDatabase db = helper.getWritableDatabase();
		// 2.插入一条数据
		db.execSQL("insert into Newsfgghg(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)",
				new String[]{news.getThreefenlei(),news.getTupian(),news.getContent(),news.getYinpin(),news.getPosition()});
		// 3.关闭数据库
		db.close();

	}
	/**
	 * Writes to history, not to Newsfgghg, and does no duplicate check, so callers can use
	 * findhistoryCollection first to avoid storing the same item twice.
	 */
	public void insertDetailHistory(tingshulist news){
		// 1.获取可写数据库
		SQLiteDatabase db = helper.getWritableDatabase();
		// 2.插入一条历史记录
		db.execSQL("insert into history(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)",
				new String[]{news.getThreefenlei(),news.getTupian(),news.getContent(),news.getYinpin(),news.getPosition()});
		// 3.关闭数据库
		db.close();

	}
	/**
	 * Removes every favourite row whose three keys all match; if no row matches, nothing changes
	 * and SQLite raises no error.
	 */
	public void del(String threefenlei,String content,String position){
		SQLiteDatabase db = helper.getReadableDatabase();
		db.execSQL("delete from Newsfgghg where threefenlei = ? and content = ? and position = ?",
				new Object[]{threefenlei,content,position});
		db.close();
	}
	/**
	 * Empties the whole favourites table, while history rows stay as they are.
	 */
	public void delall(){
		SQLiteDatabase db = helper.getReadableDatabase();
		db.execSQL("delete from Newsfgghg");
		db.close();
	}
	/**
	 * Copies every favourite row into a new tingshulist; an empty table gives an empty list, not
	 * null.
	 */
	public List<tingshulist> findallSelected(){
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from Newsfgghg", null);
		//建立一个collection
		List<tingshulist> list =new ArrayList<tingshulist>();
		// A fresh cursor sits before the first row, so moveToNext visits each row once and returns
		// false after the last.
		while (c.moveToNext()) {
			tingshulist news=new tingshulist();
			// Columns are looked up by name, so their order in the table does not matter to this
			// mapping.
			news.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
			news.setTupian(c.getString(c.getColumnIndex("tupian")));
			news.setContent(c.getString(c.getColumnIndex("content")));
			news.setYinpin(c.getString(c.getColumnIndex("yinpin")));
			news.setPosition(c.getString(c.getColumnIndex("position")));
			//将news对象放入collection
			list.add(news);
		}
		//关闭数据库
		c.close();
		db.close();
		return list;
	}
	/**
	 * 返回一部分收藏
	 * @param begin 开始下标
	 * @param count 获取个数
	 * @return
	 */
	public List<tingshulist> findSelected(int begin, int count){

		SQLiteDatabase db = helper.getReadableDatabase();
		// begin and count become SQLite's LIMIT offset,count, so begin 10 and count 5 returns at
		// most 5 rows after skipping 10, and a begin past the end yields an empty list.
		Cursor c = db.rawQuery("select * from Newsfgghg LIMIT "+begin+","+count, null);
		//建立一个collection
		List<tingshulist> list =new ArrayList<tingshulist>();
		while (c.moveToNext()) {
			tingshulist news=new tingshulist();
			news.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
			news.setTupian(c.getString(c.getColumnIndex("tupian")));
			news.setContent(c.getString(c.getColumnIndex("content")));
			news.setYinpin(c.getString(c.getColumnIndex("yinpin")));
			news.setPosition(c.getString(c.getColumnIndex("position")));
			//将news对象放入collection
			list.add(news);
		}
		//关闭数据库
		c.close();
		db.close();
		return list;
	}
	
	
	/**
	 * 判断是否被收藏
	 * @param
	 * @return
	 */
	public Boolean findCollection(String threefenlei,String content,String position){
		// Returns true when at least one favourite row matches all three keys; the cursor and
		// database are closed on both return paths.
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from Newsfgghg where threefenlei = ? and content= ? " +
				" and position= ? ", new String[]{threefenlei,content,position});
		// 获取查询结果的行数
		if(c.getCount() > 0){
			c.close();
			db.close();
			return true;
		}
		c.close();
		db.close();
		return false;
	}
	/**
	 * 判断是否已在历史记录中
	 * @param
	 * @return
	 */
	public Boolean findhistoryCollection(String threefenlei,String content){
		// Unlike findCollection, position is ignored here, so any history row with the same
		// threefenlei and content counts as a match.
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from history where threefenlei = ?  and content = ?", new String[]{threefenlei,content});
		// 获取查询结果的行数
		if(c.getCount() > 0){
			c.close();
			db.close();
			return true;
		}
		c.close();
		db.close();
		return false;
	}
	/**
	 * 返回一部分历史记录
	 * @param begin 开始下标
	 * @param count 获取个数
	 * @return
	 */
	public List<tingshulist> findhistorySelected(int begin, int count){

		SQLiteDatabase db = helper.getReadableDatabase();
		// Same paging as findSelected, applied to history: for example, begin 0 and count 20 reads
		// the first 20 rows that SQLite returns.
		Cursor c = db.rawQuery("select * from history LIMIT "+begin+","+count, null);
		//建立一个collection
		List<tingshulist> list =new ArrayList<tingshulist>();
		while (c.moveToNext()) {
			tingshulist news=new tingshulist();
			news.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
			news.setTupian(c.getString(c.getColumnIndex("tupian")));
			news.setContent(c.getString(c.getColumnIndex("content")));
			news.setYinpin(c.getString(c.getColumnIndex("yinpin")));
			news.setPosition(c.getString(c.getColumnIndex("position")));
			//将news对象放入collection
			list.add(news);
		}
		//关闭数据库
		c.close();
		db.close();
		return list;
	}
}
