/*
 * Saves Zu essays as favourites in the Newsfgghg table through NewsDBHelp, keyed by title
 * (biaoti). Each method gets a database from the helper, runs one statement and closes it before
 * returning, and reads copy rows into new Zu objects.
 */
package torrilor.jiemeng3;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import torrilor.jiemeng3.mdoel.Zu;

import java.util.ArrayList;
import java.util.List;

public class EssayStore {
	private NewsDBHelp helper;

	public EssayStore(Context context ) {
		helper = new NewsDBHelp(context);
		//数据库里面表没有创建就出发onCreate表就创建
		helper.getReadableDatabase();
		helper.getWritableDatabase();
	}

	/**
	 * 添加收藏到数据库
	 * @param news 要保存的条目
	 */
	public void insertDetailNews(Zu news){
		// 1.获取可写数据库
		SQLiteDatabase db = helper.getWritableDatabase();
		// 2.插入一条数据
		db.execSQL("insert into Newsfgghg(biaoti,fenlei,zishu,Zu,nianji)values(?,?,?,?,?)",
				new String[]{news.getBiaoti(),news.getFenlei(),news.getZishu(),news.getZuowen(),news.getNianji()});
		// 3.关闭数据库
		db.close();

	}
	/**
	 * Deletes every row with this exact title, so repeated saves of one title are all removed
	 * together.
	 */
	public void del(String biaoti){
		SQLiteDatabase db = helper.getReadableDatabase();
		db.execSQL("delete from Newsfgghg where biaoti = ?", new Object[]{biaoti});
		db.close();
	}

	/**
	 * 返回一部分收藏
	 * @param begin 开始下标
	 * @param count 获取个数
	 * @return
	 */
	public List<Zu> findSelected(int begin, int count){

		SQLiteDatabase db = helper.getReadableDatabase();
		// begin and count become LIMIT offset,count: begin 0 and count 10 returns at most the
		// first 10 rows, and a begin beyond the row count gives an empty list.
		Cursor c = db.rawQuery("select * from Newsfgghg LIMIT "+begin+","+count, null);
		//建立一个collection
		List<Zu> list =new ArrayList<Zu>();
		while (c.moveToNext()) {
			Zu news=new Zu();
			news.setBiaoti(c.getString(c.getColumnIndex("biaoti")));
			news.setFenlei(c.getString(c.getColumnIndex("fenlei")));
			news.setZishu(c.getString(c.getColumnIndex("zishu")));
			// The essay text sits in a column named Zu and is mapped to setZuowen.
			news.setZuowen(c.getString(c.getColumnIndex("Zu")));
			news.setNianji(c.getString(c.getColumnIndex("nianji")));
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
	public Boolean findCollection(String title){
		// Returns true when any row has this exact title, and closes the cursor and database on
		// both paths.
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from Newsfgghg where biaoti = ?", new String[]{title});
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
}
