package com.tallevel.calendarwidget.services;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.tallevel.calendarwidget.AppFlags;
import com.tallevel.calendarwidget.ApplicationComponent;
import com.tallevel.calendarwidget.DrawableResources;
import com.tallevel.calendarwidget.LayoutResources;
import com.tallevel.calendarwidget.ViewIdResources;
import com.tallevel.calendarwidget.WidgetBitmaps;
import com.tallevel.calendarwidget.activities.MonthPickerActivity;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.util.CalendarEvents;
import com.tallevel.calendarwidget.util.DateUtils;
import com.tallevel.calendarwidget.util.DialogUtils;
import com.tallevel.calendarwidget.util.Logger;
import com.mivitec.service.WakefulIntentService;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Rebuilds each widget listed in EXTRA_APPWIDGET_IDS. It first pushes a loading state, then
 * renders the month from in-memory bitmaps or saved files, wires the click intents and pushes the
 * normal state.
 */
public class CalendarAppWidgetUpdateService extends WakefulIntentService {
	/**
	 * Sent by the arrow buttons back to this service. resolveCalendar matches these actions to
	 * step one month back or forward.
	 */
	private static String prevMonthAction = "com.tallevel.calendarWidget.prevMonth";
	private static String nextMonthAction = "com.tallevel.calendarWidget.nextMonth";
	/**
	 * Makes resolveCalendar keep the month from the intent or from preferences instead of today's
	 * month.
	 */
	public static String manualUpdateExtra = "com.tallevel.calendarWidget.manualUpdate";
	public static String monthExtra = "com.tallevel.calendarWidget.month";
	public static String yearExtra = "com.tallevel.calendarWidget.year";
	/**
	 * Forces the widget images to be regenerated after a theme change.
	 */
	public static String themeChangedExtra = "com.tallevel.calendarWidget.themeChanged";
	
	public CalendarAppWidgetUpdateService(){
		super("Calendar AppWidget UpdateService");
	}
	
	@Override
    protected void doWork(Intent intent) {
        Context context = getApplicationContext();
        
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        
        //Obtiene los appWidgetIds
        int[] appWidgetIds = intent.getExtras().getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        
        //Por cada uno de los widgets
        for (int appWidgetId : appWidgetIds) {
        	Logger.log("UpdateService.doWork -> appWidgetId: " + appWidgetId);
        	
            //Obtiene los packageVersion anteriores
            int packageVersion = CalendarWidgetPreferences.getLastUpdateVersion(context, appWidgetId);
            // Compared with the version saved at this widget's last update. A newer install
            // regenerates its images.
            int installedVersion = Logger.getAppVersion(context);

        	ApplicationComponent controller = (ApplicationComponent) getApplication();
        	// The widget's theme is set up before any layout or bitmap below is built.
        	controller.initWidgetTheme(appWidgetId);
            
			//Create a RemoteView
			RemoteViews newRemoteViews = new RemoteViews(context.getPackageName(), 
					CalendarWidgetPreferences.isBorderEnabled(context, appWidgetId) ? 
							LayoutResources.calendar_widget_2_layers : 
								LayoutResources.calendar_widget_1_layer);
			
			// The first push shows only the progress bar while the bitmaps are being produced.
			applyWidgetState(appWidgetId, WidgetState.UPDATING, newRemoteViews, context);
			
            //Update the widget
			appWidgetManager.updateAppWidget(appWidgetId, newRemoteViews);
						
			//Obtiene la instancia actual del calendario
			Calendar calendar = resolveCalendar(context, intent, appWidgetId);
			boolean isHighDensity = WidgetBitmaps.isHighDensity(context);
			// Stays null when the saved files can be reused. In that case every image is read from
			// disk.
			WidgetBitmaps widgetBitmaps = null;
			
            // <Refrescar Imágenes>
            
            // Modo depuración?
            // Paquete nuevo instalado? 
            // densidad de pantalla no alta? 
            // cambió el tema?
            // cambió el lenguaje?
			if (AppFlags.debugMode || installedVersion > packageVersion || !isHighDensity || 
			        intent.getBooleanExtra(CalendarAppWidgetUpdateService.themeChangedExtra, false) ||        			
			        !CalendarWidgetPreferences.getImageLanguage(context, appWidgetId).equals(
			                Locale.getDefault().getISO3Language())){
			    //Carga los bitmaps del widget
                widgetBitmaps = WidgetBitmaps.loadWidgetImages(
                    context, appWidgetId, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));

                // Only high density saves files and records the image language, because only high
                // density ever reuses them. Other densities rebuild the images on every update.
                if (isHighDensity){
                    //Guarda los Bitmaps en disco
                    widgetBitmaps.saveImages(context, appWidgetId, true);
                    
                    //Guarda el valor del lenguaje al que se están generando las imágenes
                    CalendarWidgetPreferences.setImageLanguage(context, appWidgetId, Locale.getDefault().getISO3Language());
                }
                else{
                    //Será usada en esta sesión
                	if (AppFlags.debugMode){
                		Logger.log("Usando RAM para bitmaps: " + widgetBitmaps.getMemorySize() / 1024 + " KB");
                	}
                }
			}
            // </Refrescar imágenes>
			
			//Actualiza la información el widget						
			populateMonthView(context, newRemoteViews, appWidgetId, calendar, 
			        //SOLO se necesita pasar el widgetBitmaps si la densidad de pantalla NO es "high"
			        isHighDensity ? null : widgetBitmaps);
			
			//Genera el bitmap del nombre del mes
			Bitmap bitmapMonth = null;
			
			// Reused files hold the month name of the month they were saved for. The name is
			// therefore drawn fresh here, replacing month_name.png set in populateMonthView.
			if (isHighDensity && widgetBitmaps == null){
				bitmapMonth = WidgetBitmaps.generateMonthTextBitmap(context, calendar, appWidgetId);
				newRemoteViews.setImageViewBitmap(ViewIdResources.monthText, bitmapMonth);
			}
			
            //Setea el pending intent del mes para que lance el selector
            Intent intentMonth = new Intent(context, MonthPickerActivity.class);
            intentMonth.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);            	
            // The request code is the widget id, so each widget keeps its own PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes its extras.
            newRemoteViews.setOnClickPendingIntent(ViewIdResources.monthText, PendingIntent.getActivity(context, appWidgetId, intentMonth, PendingIntent.FLAG_UPDATE_CURRENT));
            
			//Setea el pending intent para el clic del botón izquierdo
            Intent intentButton = new Intent(context, CalendarAppWidgetUpdateService.class);
            intentButton.setAction(prevMonthAction);
            // No month extras are added, so resolveCalendar reads the stored month and shifts it
            // by one.
            intentButton.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, 
					new int[] { appWidgetId });
            newRemoteViews.setOnClickPendingIntent(ViewIdResources.leftButton, PendingIntent.getService(context, appWidgetId, intentButton, PendingIntent.FLAG_UPDATE_CURRENT));
            newRemoteViews.setOnClickPendingIntent(ViewIdResources.leftFakeButton, PendingIntent.getService(context, appWidgetId, intentButton, PendingIntent.FLAG_UPDATE_CURRENT));
            
			//Setea el pending intent para el clic del botón derecho
            intentButton = new Intent(context, CalendarAppWidgetUpdateService.class);
            intentButton.setAction(nextMonthAction);
            intentButton.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, 
					new int[] { appWidgetId });
            newRemoteViews.setOnClickPendingIntent(ViewIdResources.rightButton, PendingIntent.getService(context, appWidgetId, intentButton, PendingIntent.FLAG_UPDATE_CURRENT));
            newRemoteViews.setOnClickPendingIntent(ViewIdResources.rightFakeButton, PendingIntent.getService(context, appWidgetId, intentButton, PendingIntent.FLAG_UPDATE_CURRENT));
            
            Intent intentEmpty = new Intent();
            // The root layout is given an intent with no target.
            newRemoteViews.setOnClickPendingIntent(ViewIdResources.calRootLayout, PendingIntent.getActivity(context, appWidgetId, intentEmpty, 0));
			
			//Hace visibles todos los controles excepto el loader 
			applyWidgetState(appWidgetId, WidgetState.NORMAL, newRemoteViews, context);
			
			//Actualiza el widget
			appWidgetManager.updateAppWidget(appWidgetId, newRemoteViews);
			
            // Freed only after the last updateAppWidget call has sent the views.
            DialogUtils.recycleBitmap(bitmapMonth);
            
            if (widgetBitmaps != null){
                widgetBitmaps.recycle();
            }
            
            //Guarda la versión con la que se actualizó el widget
            CalendarWidgetPreferences.setLastUpdateVersion(context, appWidgetId);
        }
    }
	
	/**
	 * Obtiene la instancia del Calendar que debe mostrarse.
	 * Dependiendo del parámetro extra, acción o si ha sido actualizado hace menos de 30 segundos
	 * se obtiene la instancia desde los Extras del intent ó desde las preferencias del widget.
	 * @param context Contexto
	 * @param intent Intent
	 * @param appWidgetId Identificador del widget
	 * @return Instancia de Calendar
	 */
	private Calendar resolveCalendar(Context context, Intent intent, int appWidgetId){
		// Today's month is used unless the widget was stepped less than 30 s ago or the intent is
		// manual or an arrow. The result is always stored as the widget's current month and year.
		boolean useIntentDate = false;
		
		Calendar calendar = DateUtils.getCalendarAtTime(0, 0);
		// Day 1 is set before the month changes so the month cannot overflow. For example, 31
		// January moved to February would roll into March.
		calendar.set(Calendar.DAY_OF_MONTH, 1);

		// Ha sido actualizado hace menos de 30 segundos?
		long nowInMilis = Calendar.getInstance().getTimeInMillis(); 
        long lastUpdateInMilis = CalendarWidgetPreferences.getLastManualUpdate(context, appWidgetId);
        long differenceInMilis = nowInMilis - lastUpdateInMilis;
        // 30000 ms is 30 s. An automatic update arriving shortly after a user step keeps the month
        // the user navigated to.
        if (differenceInMilis < 30000){
        	useIntentDate = true;
        }
        
        //O el evento fue generado por un cambio en el calendario
        //O por cambio de mes hacia atrás/adelante
        boolean isManual =  intent.getExtras().getBoolean(manualUpdateExtra, false);
        boolean isPrevMonth = prevMonthAction.equals(intent.getAction());
        boolean isNextMonth = nextMonthAction.equals(intent.getAction());
        
        if (isManual || isPrevMonth || isNextMonth){
        	useIntentDate = true;
        }

        //Si se debe usar la fecha del Intent
        if (useIntentDate){
        	// Both extras must be present; otherwise the stored month and year are used.
        	if (intent.hasExtra(monthExtra) && intent.hasExtra(yearExtra)){
                calendar.set(Calendar.MONTH, intent.getExtras().getInt(monthExtra));
                calendar.set(Calendar.YEAR, intent.getExtras().getInt(yearExtra));
			}            
	        else{
	            //Usa los valores en memoria
	            calendar.set(Calendar.MONTH, CalendarWidgetPreferences.getCurrentMonth(context, appWidgetId));
	            calendar.set(Calendar.YEAR, CalendarWidgetPreferences.getCurrentYear(context, appWidgetId));
	        }
            
        	//Movimiento entre meses
        	if (isManual || isPrevMonth || isNextMonth){
        		//Anterior?
        		if (isPrevMonth){
        			// add() carries into the year, so January minus one gives December of the
        			// previous year.
        			calendar.add(Calendar.MONTH, -1);		
        		}
        		//Siguiente?
        		else if (isNextMonth){
        			calendar.add(Calendar.MONTH, 1);	
        		}
        		
        		// Starts the 30-second window checked above.
        		CalendarWidgetPreferences.setLastManualUpdate(context, appWidgetId, Calendar.getInstance().getTimeInMillis());
        	}
        }
            
        //Mes y año en memoria  
        int month = calendar.get(Calendar.MONTH);  
        int year = calendar.get(Calendar.YEAR);
        
        //Almacena el mes y año en memoria para futuras referencias
        CalendarWidgetPreferences.setCurrentMonth(context, appWidgetId, month);
        // Saved every time so the next arrow tap steps from the month now shown.
        CalendarWidgetPreferences.setCurrentYear(context, appWidgetId, year);		
        
        return calendar;
	}
	
	/**
	 * Aplicar estado al widget
	 * @param appWidgetId Identificador del widget
	 * @param widgetState Estado del widget
	 * @param newRemoteViews Vistas del widget
	 */
	private void applyWidgetState(int appWidgetId, WidgetState widgetState, RemoteViews newRemoteViews, Context context){
		//Controles que se muestran/ocultan según el estado
		newRemoteViews.setViewVisibility(ViewIdResources.leftButton, widgetState == WidgetState.NORMAL ? View.VISIBLE : View.INVISIBLE);
		newRemoteViews.setViewVisibility(ViewIdResources.leftFakeButton, widgetState == WidgetState.NORMAL ? View.VISIBLE : View.INVISIBLE);
		newRemoteViews.setViewVisibility(ViewIdResources.rightButton, widgetState == WidgetState.NORMAL ? View.VISIBLE : View.INVISIBLE);
		newRemoteViews.setViewVisibility(ViewIdResources.rightFakeButton, widgetState == WidgetState.NORMAL ? View.VISIBLE : View.INVISIBLE);
		// While updating, the month text is GONE, but the arrows are only INVISIBLE and keep their
		// space.
		newRemoteViews.setViewVisibility(ViewIdResources.monthText, widgetState == WidgetState.NORMAL ? View.VISIBLE : View.GONE);		
		newRemoteViews.setViewVisibility(ViewIdResources.loadingProgressBar, widgetState == WidgetState.NORMAL ? View.GONE : View.VISIBLE);
	}
	
    /**
     * Pone una imágen en un control dado. Obtiene primero de memoria. Si no hay bitmap, intenta poner el archivo
     * que haya sido almacenado en disco.
     * @param context Contexto
     * @param remoteViews Vistas donde se encuentra el control
     * @param viewId Identificador del control
     * @param bitmap Imágen a poner
     * @param fileName Nombre del archivo a utilizar como fallback.
     */
    private void setBitmapOrFile(Context context, RemoteViews remoteViews, int viewId, Bitmap bitmap, String fileName){
        // Si cargó un bitmap
        if (bitmap != null){
            // Mostrar desde memoria
            remoteViews.setImageViewBitmap(viewId, bitmap);
        }
        // Si no pudo cargar el bitmap
        else{
            // Looked up by name in the app's private files folder. If there is neither a bitmap
            // nor a file, the view is left unchanged.
            File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + fileName);
            // Existe el archivo?
            if (file.exists()){
                // Reset the bitmap then try a different approach
                remoteViews.setImageViewUri(viewId, Uri.parse("android.resource://" + context.getPackageName() + "/" + DrawableResources.empty));
                
                // Setting the empty resource first makes the ImageView drop its old URI. Setting
                // the same file URI again would not reload new file contents.
                remoteViews.setImageViewUri(viewId, Uri.fromFile(file));
            }
        }
    }
	
	/**
	 * Popula el view del calendario con las imágenes y asigna los pending intent
	 * @param context Contexto
	 * @param newRemoteViews Vistas del widget actual
	 * @param appWidgetId Identificador del widget
	 * @param calendar Instancia del calendario actual 
	 * @param widgetBitmaps Bitmaps del widget para poner las imágenes
	 */
	private void populateMonthView(Context context, RemoteViews newRemoteViews, int appWidgetId, Calendar calendar, WidgetBitmaps widgetBitmaps){
		//Obtiene el primer día de la semana para el widget actual
		int firstWeekDay = CalendarWidgetPreferences.getFirstWeekDay(context, appWidgetId);
		
        //Prefijo usado para obtener archivos de imágenes
        String filePrefix = WidgetBitmaps.filePrefix(appWidgetId);
		
		//Obtiene el primer día del mes actual
		Calendar iterationCalendar = (Calendar) calendar.clone();		
		
		//Obtiene el día actual	
		Calendar todayCalendar = DateUtils.getCalendarAtTime(0, 0);
		
		int frameId;
		String frameName;
		Bitmap frameImage;
		
		//No está disponible la vista con la imágen
		newRemoteViews.setViewVisibility(ViewIdResources.widgetImage, View.GONE);
		//Visible la vista de los DateViews y el fondo
		newRemoteViews.setViewVisibility(ViewIdResources.calRootLayout, View.VISIBLE);
		
        // Settear todos los backgrounds
        for (int i = 0; i < 9; ++i) {
            // Nine pieces: ids bg1 to bg9, files bg_1.png to bg_9.png, and array indexes 0 to 8.
            frameId = context.getResources().getIdentifier("bg" + (i + 1), "id", context.getPackageName());
            frameName = filePrefix + String.format("bg_%1$s.png", i + 1);
            frameImage = widgetBitmaps != null ? widgetBitmaps.getBackgroundPieces()[i] : null;

            setBitmapOrFile(context, newRemoteViews, frameId, frameImage, frameName);
        }
        
		//Imágen del botón izquierdo
		setBitmapOrFile(context, newRemoteViews, 
		        ViewIdResources.leftButton, 
		        widgetBitmaps != null ? widgetBitmaps.getArrowLeft() : null, 
		        filePrefix + "arrow_left.png");
		
		//Imágen del botón derecho
        setBitmapOrFile(context, newRemoteViews, 
                ViewIdResources.rightButton, 
                widgetBitmaps != null ? widgetBitmaps.getArrowRight() : null, 
                filePrefix + "arrow_right.png");       
        
		if (AppFlags.highlightArrows){
			//Pone de otro color el fondo las flechas
			newRemoteViews.setInt(ViewIdResources.leftArrowLayout, "setBackgroundColor", Color.GREEN);
			newRemoteViews.setInt(ViewIdResources.rightArrowLayout, "setBackgroundColor", Color.GREEN);
		}
		
		//Imágen del nombre del mes
        setBitmapOrFile(context, newRemoteViews, 
                ViewIdResources.monthText, 
                widgetBitmaps != null ? widgetBitmaps.getMonthName() : null, 
                filePrefix + "month_name.png");  
		
        //Por cada uno de los días del WeekDay (de 0 a 6)
		for (int i = 0; i < 7; i++){ 
		    // Maps column i to Calendar's day of week, where 1 is Sunday. With weeks starting
		    // Monday (2), i=0 gives 2 and i=6 gives (1+6)%7+1 = 1, Sunday.
		    int dayOfWeek = (((firstWeekDay - 1) + i) % 7) + 1;
			// Header ids are dayText0 to dayText6. Grid cells use two digits, dayText00 to
			// dayText56, so the names never clash.
			int dayTextViewId = context.getResources().getIdentifier("dayText" + i, "id", context.getPackageName());
			
			//Configura la imágen del WeekDay
            setBitmapOrFile(context, newRemoteViews, 
                    dayTextViewId, 
                    widgetBitmaps != null ? widgetBitmaps.getWeekdays()[dayOfWeek - 1] : null, 
                    filePrefix + String.format("wday_%1$s.png", dayOfWeek));
            
		}
		
		//A qué día de la semana corresponde el 1ro del mes? Domingo = 1, etc
		int firstDayOfMonthToAdd = iterationCalendar.get(Calendar.DAY_OF_WEEK) - firstWeekDay;
		
		//Si es negativo, indica que para completar la transición de semanas se necesita ir al final de la lista de días
		if (firstDayOfMonthToAdd < 0){
			// Number of blank cells before day 1. If the 1st falls on Sunday (1) and weeks start
			// Monday (2), 1-2 = -1, which becomes 6 blank cells.
			firstDayOfMonthToAdd += 7;
		}
		
		//Obtiene un ArrayList con los días que contienen eventos
		ArrayList<Integer> eventDays = CalendarEvents.getEventDaysInMonth(
		        iterationCalendar.get(Calendar.MONTH), 
		        iterationCalendar.get(Calendar.YEAR), context); 

		// The grid is 6 rows of 7 cells. A month needs at most 6 blank cells plus 31 days, which
		// is 37 cells, so the last cell is always free for the settings button.
		int j;
		
		boolean isDayValid;
		boolean isToday;
		boolean hasEvent;		

		//Por cada una de las semanas para el widget actual
		for (int z = 0; z < 6; z++){	//Numero de semanas a mostrar (no hay más de 6 para este método)
			//Por cada uno de los días del WeekDay
			for (j = 0; j < 7; j++){
				//El día es valido si corresponde a este mes y no está antes del primer día del mes
				isDayValid = ((z > 0 || j >= firstDayOfMonthToAdd) && iterationCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH));
				
				//El día es el día actual?
				isToday = isDayValid && iterationCalendar.equals(todayCalendar);
				
				//El día tiene eventos en el calendario?
				hasEvent = isDayValid && eventDays.contains(iterationCalendar.get(Calendar.DAY_OF_MONTH));
				
				//Id del control de texto actual
				int dayTextViewId = context.getResources().getIdentifier("dayText" + z + j, "id", context.getPackageName());
				
				//Id del control de image del today actual
				int todayMarkViewId = context.getResources().getIdentifier("todayMark" + z + j, "id", context.getPackageName());
				
				//Id del control de image del event actual
				int eventMarkViewId = context.getResources().getIdentifier("eventMark" + z + j, "id", context.getPackageName());
				
				newRemoteViews.setViewVisibility(dayTextViewId, isDayValid ? View.VISIBLE : View.INVISIBLE);
				
				//Marcas de hoy y eventos
				newRemoteViews.setViewVisibility(todayMarkViewId, isToday ? View.VISIBLE : View.INVISIBLE);
				// Separate event marks are used only with saved files. In-memory day images
				// already include the event through getDayImage(day, hasEvent).
				newRemoteViews.setViewVisibility(eventMarkViewId, hasEvent && widgetBitmaps == null ? View.VISIBLE : View.INVISIBLE);

				if (isDayValid){									
		            //Setea la imágen del número del día
	                setBitmapOrFile(context, newRemoteViews, dayTextViewId, 
	                        widgetBitmaps != null ? widgetBitmaps.getDayImage(iterationCalendar.get(Calendar.DAY_OF_MONTH), hasEvent) : null, 
	                        filePrefix + String.format("day_%1$s.png", iterationCalendar.get(Calendar.DAY_OF_MONTH)));  
							
	                //Si es hoy, setea la imágen de hoy.
					if (isToday){
	                    setBitmapOrFile(context, newRemoteViews, todayMarkViewId, 
	                            widgetBitmaps != null ? widgetBitmaps.getToday() : null, 
	                            filePrefix + "today.png"); 
					}								
					
					//Indicador de eventos
					if (hasEvent && widgetBitmaps == null){
	                    setBitmapOrFile(context, newRemoteViews, eventMarkViewId, 
	                            null, 
	                            filePrefix + "event.png"); 
					}
					
					try{
						// 32400000 ms = 9 × 3600 × 1000, which is 9 hours after
						// iterationCalendar's time.
						long exactDateInMillisEndOfDay = iterationCalendar.getTimeInMillis() + 32400000; //Sumar 9 horas
						
						//Pending intent para mostrar el día en el calendario
						Intent intentToday = new Intent(Intent.ACTION_VIEW);								
				            
					  	intentToday.setData(
					  				Uri.parse("content://com.android.calendar/time/" + exactDateInMillisEndOfDay)
			                	);
						
						// Every day cell uses the widget id as request code. The PendingIntents
						// stay distinct because their data URIs differ, and data is part of Intent
						// equality.
						newRemoteViews.setOnClickPendingIntent(dayTextViewId, PendingIntent.getActivity(context, appWidgetId, intentToday, 0));
					}
					catch(Exception e){
						Logger.log("Imposible asignar clickIntent: " + e.getMessage());
					}
					
					// Advances only on valid days. Leading blank cells therefore stay on day 1,
					// and once past the month every later cell fails the month check.
					DateUtils.addDaysAtNoon(iterationCalendar, 1, 0);
				}
				
				//En la última fila, última columna pone el configuration button 
				if (z == 5 && j == 6){
					//El botón de configuración está disponible
					newRemoteViews.setViewVisibility(dayTextViewId, View.VISIBLE);
					
                    // Cell (5,6) is always the settings button and overrides the visibility it was
                    // given above.
                    setBitmapOrFile(context, newRemoteViews, dayTextViewId, 
                            widgetBitmaps != null ? widgetBitmaps.getSettings() : null, 
                            filePrefix + "settings.png");    
					
					//Lanza el actividad configuration si hay clic sobre el botón
					Intent settings = new Intent(context, ((ApplicationComponent) getApplication()).getConfiguratorClass());
					settings.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
					settings.putExtra("openForModify", true);
					newRemoteViews.setOnClickPendingIntent(dayTextViewId, PendingIntent.getActivity(context, appWidgetId, settings, PendingIntent.FLAG_UPDATE_CURRENT));
				}				
			}
		}
		
	}	    
}
