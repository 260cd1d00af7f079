/*
 * Shows a privacy notice as a row of swipeable pages, one page for each string in a fixed array,
 * with a tab strip bound to the pager so tab selection and swiping move together. onCreate sets
 * the layout and then passes control to the base activity. initBar sets up the top bar with a back
 * icon on the left and the right slot switched off. initView inflates one page view per string,
 * collects the views in array order, hands the list to an AristonAdapter and then binds the
 * TabLayout to the ViewPager. onClick closes the screen when the top-left area is tapped.
 */
package com.branoro.ai.aircondition.activities.gdpr.ariston;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.activities.gdpr.ariston.adapter.AristonAdapter;
import com.branoro.aircondition.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen built on JBaseActivity's hooks: onCreate, initBar, initView and onClick are overridden
 * here, but none of them is called from inside this class, so when initBar and initView run is
 * decided by the base activity. The page content is static text held in the class itself, so no
 * network or storage access is needed to show it. Page i of the pager always shows element i of
 * the text array, because the loop in initView appends views in index order and the adapter
 * receives that list unchanged.
 */
public class GdprAristonNoticeActivity extends JBaseActivity {

    /**
     * Tab strip above the pager; assigned in initView and null before that. It gets no tabs of its
     * own making, because setupWithViewPager builds them from the adapter.
     */
    private TabLayout mTabLayout;
    /**
     * Pager that holds the inflated notice pages; assigned by findViewById in initView, so any use
     * before initView runs sees null.
     */
    private ViewPager mViewPager;
    /**
     * Page views in display order, created eagerly so it is never null, even before initView. It
     * only ever grows: initView appends one view per text entry. If initView ran a second time on
     * the same instance, the seven pages would be appended again and the pager would show
     * fourteen.
     */
    List<View> mViewList = new ArrayList<>();

    /**
     * Inflater taken from the activity in initView and used only to build the page views; null
     * until then.
     */
    LayoutInflater mInflater;
    /**
     * Adapter that serves the views in mViewList to the pager; created once in initView, after the
     * list is filled, so it starts with every page already present.
     */
    AristonAdapter mAdapter;


    // one page of notice text per language
    private String [] mPageContent ={
            "Informativa sulla Privacy ai sensi del Regolamento Europeo 679/2016\n" +
                    "\n" +
                    "Con riferimento alla stipula del contratto (Termini e Condizioni) che disciplina l’attivazione dei servizi di Telecontrollo per impianti di condizionamento, il quale prevede la possibilità:\n" +
                    "\n" +
                    "   \t i)  per l’Utente:\n" +
                    "\n" +
                    "-\tdi utilizzare uno smartphone e/o computer per controllare a distanza il funzionamento del proprio impianto di condizionamento;\n" +
                    "\n" +
                    "   \tii)  per Caldora Impianti S.p.A\n" +
                    "\n" +
                    "-\tdi accedere al servizio tramite remoto per garantire il corretto funzionamento del Telecontrollo \n" +
                    "\n" +
                    "Le forniamo la seguente informativa sulla privacy ai sensi del Regolamento Europeo 679/20176 sul trattamento dei dati personali.\n" +
                    "\n" +
                    "Il conferimento dei dati personali è volontario e basato sul consenso dell’Utente. \n" +
                    "\n" +
                    "I termini della presente informativa sulla privacy sono validi dal momento in cui l’Utente fornisce il proprio consenso, fino al momento in cui viene ritirato.\n" +
                    "\n" +
                    "I dati personali che la riguardano (ivi compresi dati inerenti il funzionamento delle apparecchiature e/o i dati personali ricavabili dal funzionamento delle apparecchiature se riferibili a persone fisiche), da Lei forniti contestualmente alla stipula del predetto contratto, saranno trattati in conformità ai principi di necessità, correttezza, liceità e trasparenza stabiliti dal Regolamento Europeo 679/2016.\n" +
                    "\n" +
                    "I dati personali da Lei forniti saranno trattati per le seguenti finalità:\n" +
                    "\n" +
                    "1.\tconsentire, a tutti i soggetti coinvolti nel trattamento, l’erogazione del servizio di Telecontrollo denominato “Caldora Comfort” (la base giuridica del trattamento è il rapporto contrattuale);\n" +
                    "\n" +
                    "Per ciascuna delle finalità del trattamento sopra indicate il periodo di conservazione dei dati sarà: \n" +
                    "\n" +
                    "-   quanto alla finalità n° 1: fino alla cessazione effettiva del contratto/servizio  \n" +
                    "\n" +
                    "Il Consenso può essere revocato in qualsiasi momento senza pregiudizio sulla legittimità dei trattamenti effettuati precedentemente alla revoca.\n" +
                    "\n" +
                    "Oltre ai Suoi dati personali, la nostra Società, nell’esecuzione del sopra citato contratto, raccoglierà anche informazioni relative al prodotto installato (a titolo meramente esemplificativo, dettagli tecnici avanzati, termoregolazione e funzionamento etc.)\n" +
                    "\n" +
                    "Il conferimento dei Suoi dati personali è obbligatorio per quanto riguarda la finalità di cui al precedente punto 1, ed il rifiuto di fornirli comporterà l’impossibilità di erogare il servizio “Caldora Comfort” in Suo favore.\n" +
                    "\n" +
                    "Con la sottoscrizione della presente informativa, l’Utente fornisce l’autorizzazione espressa e scritta alla divulgazione e al trasferimento dei dati a terzi incaricati dello sviluppo e dell’erogazione dei servizi sopra descritti (quali, a titolo esemplificativo e non esaustivo, produttori, fornitori di database, enti che forniscono parte dei servizi in questione), ai quali i dati sono comunicati ai fini della corretta esecuzione delle finalità di cui al punto 1.\n" +
                    "\n" +
                    "Fermo restando le disposizioni di cui sopra, i suddetti dati non saranno comunicati per ulteriori finalità e potranno essere trasferiti all'estero solo per le finalità di cui al punto 1, e in ogni caso in Paesi ritenuti adeguati dalla Commissione Europea ai sensi dell’art. 45 del GDPR.   \n" +
                    "\n" +
                    "Il trattamento dei Suoi dati sarà effettuato da dipendenti di Caldora Impianti S.p.A quali incaricati del trattamento e/o da enti terzi incaricati dello sviluppo e dell’erogazione dei servizi sopra descritti, in qualità di responsabili esterno del trattamento, con o senza l’ausilio di strumenti elettronici, cartacei, informatici o telematici e, comunque, secondo logiche strettamente correlate alle finalità sopra indicate.\n" +
                    "\n" +
                    "L’Utente ha diritto a chiedere al titolare del trattamento l'accesso ai dati personali e la rettifica o la cancellazione degli stessi o la limitazione del trattamento che lo riguardano o di opporsi al loro trattamento, oltre ad avere diritto alla portabilità dei dati.\n" +
                    "\n" +
                    "L’Utente potrà altresì rifiutare, in qualsiasi momento e senza motivo, di dare ulteriori consensi al trattamento dei propri dati personali. \n" +
                    "\n" +
                    "L’Utente ha diritto in ogni momento a proporre reclamo presso l’Autorità di Controllo.\n" +
                    "\n" +
                    "Relativamente al trattamento di tali, l’Utente ha diritto ad intraprendere le azioni legali previste dal Regolamento Europeo 679/2016 e può rivolgersi al tribunale competente per far valere i propri diritti e ottenere il risarcimento dei danni eventualmente subiti.\n" +
                    "\n" +
                    "I diritti attribuiti all’interessato possono essere esercitati scrivendo al Titolare del trattamento ai seguenti indirizzi:\n" +
                    "\n" +
                    "    -\tCALDORA IMPIANTI SPA, Via Esempio, 1, 00000 Esempio (XX);\n" +
                    "\n" +
                    "    -\t privacy@caldora.example ;\n" +
                    "\n" +
                    "Il Data Protection Officer (“DPO”) nominato dal Titolare ai sensi degli artt. 37 e ss. GDPR è il Dott. Mario Rossi.\n" +
                    "È possibile contattare il Data Protection Officer (“DPO”) inviando una e-mail all’indirizzo: dpo@caldora.example \n" +
                    "\n" +
                    "Fare clic da parte dell’Utente per presa visione e consenso.",
            "Privacy notice pursuant to EU Regulation 2016/679\n" +
                    "\n" +
                    "In respect of the execution of the agreement (terms and conditions) governing the activation of the Remote Control services for air conditioner sytems, which allows:\n" +
                    "\n" +
                    "i) Users:\n" +
                    "\n" +
                    "-\tto use a smartphone and/or PC to remotely control the operation of their heating and system;\n" +
                    "\n" +
                    "ii) Caldora Impianti S.P.A.\n" +
                    "\n" +
                    "-\tto access the service remotely to ensure the proper provision of Remote Control\n" +
                    "\n" +
                    "We hereby provide you with the following privacy notice pursuant to EU Regulation 2016/679 on personal data treatment.\n" +
                    "\n" +
                    "The provision of personal data is voluntary and based on the User’s agreement.\n" +
                    "\n" +
                    "The terms of this privacy notice shall be valid from when the User’s consent is given, until when it is withdrawn.\n" +
                    "\n" +
                    "Personal data concerning you (including data related to the functioning of equipment and/or personal data obtainable on basis of equipment operation if referred to physical persons), supplied by you when the above agreement is entered into, will be processed in a manner inspired by the principles of necessity, propriety, lawfulness and transparency established in the EU Regulation 2016/679.\n" +
                    "\n" +
                    "The personal data that you supply will be processed for the following purposes:\n" +
                    "\n" +
                    "1.\tto permit, to all subjects involved in the treatment, the provision of the Remote Control service designated \"Caldora Comfort\" (the treatment legal basis is the agreement);\n" +
                    "\n" +
                    "For each of the treatment purposes provided above the data retention period will be:\n" +
                    "\n" +
                    "-  with respect to purpose n°1: until termination of the agreement/service;\n" +
                    "\n" +
                    "The Consent can be revoked at any time with no prejudice for the legitimation of the treatments performed prior to such revocation.\n" +
                    "\n" +
                    "In addition to your personal data, our company, in fulfilment of the above agreement, will also collect information regarding the product installed (including, but not limited to, advanced technical details, heating settings and operation, etc.).\n" +
                    "\n" +
                    "It is mandatory that you provide your personal data for the purposes indicated in point 1 above, and your refusal to provide such data will make it impossible to supply you with the Caldora Comfort service.\n" +
                    "\n" +
                    "By signing this declaration, the User gives express and written permission for data to be disclosed and transferred to third parties in charge of the development and providing of the services abovementioned (such us but not limited to producer, database provider, entities providing part of the relevant services) to whom the data shall be disclosed for the proper performance of the purposes of point 1.\n" +
                    "\n" +
                    "Being understood the provisions above, the aforementioned data will not be disclosed for any further purpose and may only be transferred abroad for the purposes of point 1.\n" +
                    "\n" +
                    "Your personal data will be processed by employees of Caldora Impianti Group and/or third parties in charge of the development and providing of the services abovementioned acting as data processor, with or without the aid of electronic, print, IT or remote instruments and, in any event, according to logic closely correlated with the purposes listed above.\n" +
                    "\n" +
                    "User has the right to request to the data controller access to his/her personal data and the amendment or cancellation of such data or the limitation of the treatments related to him/her or can object against the treatment of such data, beyond the right to data portability.\n" +
                    "\n" +
                    "The User may also decline, at any time and without reason, to give further consent to the handling of his/her personal data.\n" +
                    "\n" +
                    "User has the right at any time to act before the competent Authority.\n" +
                    "\n" +
                    "In connection with the handling of such data the User is entitled to the legal remedies offered in compliance with EU Regulation 2016/679 and may turn to the relevant court to enforce his/her rights and there receive any compensation he/she may be due.\n" +
                    "\n" +
                    "Rights pertains to the User can be exercised writing or contacting the Data Controller at the following address:\n" +
                    "\n" +
                    " - CALDORA IMPIANTI SPA, Via Esempio, 1, 00000 Esempio (XX);\n" +
                    "\n" +
                    " -  Email: privacy@caldora.example\n" +
                    "\n" +
                    "The Data Protection Officer (\"DPO\") appointed by the Data Controller pursuant to articles 37 et seq. GDPR is Dr. Mario Rossi. It is possible to contact the Data Protection Officer (\"DPO\") by sending an e-mail to the address: dpo@caldora.example\n" +
                    "\n" +
                    "To be clicked by User for acknowledgment and consent. ",
            "Politique de confidentialité en application du Règlement (UE) 2016/679\n" +
                    "\n" +
                    "Concernant l’exécution du contrat (termes et conditions) régissant l’activation des services de Télécontrôle relatifs aux systèmes de climatiseur, autorisant :\n" +
                    "\n" +
                    "i) les Utilisateurs :\n" +
                    "\n" +
                    "à utiliser un smartphone et/ou un ordinateur pour contrôler à distance leur système de climatiseur;\n" +
                    "\n" +
                    "ii) Caldora Impianti S.P.A.:  \n" +
                    "à accéder au service à distance afin de garantir le bon fonctionnement des services de Télécontrôle;\n" +
                    "\n" +
                    "Nous vous communiquons la présente politique de confidentialité en application du Règlement (UE) 2016/679 relatif au traitement des données à caractère personnel.\n" +
                    "\n" +
                    "La communication de données à caractère personnel est volontaire et basée sur l’accord de l’Utilisateur.\n" +
                    "\n" +
                    "Les termes de la présente politique de confidentialité entreront en vigueur à la fourniture de son consentement par l’Utilisateur, et le demeureront jusqu’au retrait dudit consentement.\n" +
                    "\n" +
                    "Les données à caractère personnel vous concernant (y compris toutes données relatives au fonctionnement des équipements et/ou données à caractère personnel résultant de l’exploitation des équipements faisant référence à des personnes physiques), communiquées à la conclusion du contrat susmentionné, seront traitées en s’inspirant des principes de nécessité, pertinence, licéité et transparence établis dans le Règlement (UE) 2016/679.\n" +
                    "\n" +
                    "Les données à caractère personnel que vous communiquez seront traitées aux fins suivantes Fourniture, par toutes personnes prenant part au traitement, des services de Télécontrôle désignés « Caldora Comfort » (le fondement juridique du traitement étant le contrat);\n" +
                    "\n" +
                    "Pour chacune des s finalités de traitement susmentionnées, la durée de conservation des données sera conforme aux stipulations suivantes:\n" +
                    "\n" +
                    "-  pour ce qui est de la finalité n° 1: jusqu’à résiliation du contrat/service ;\n" +
                    "\n" +
                    "Le Consentement est révocable à tout moment sans préjudice de la légitimation des traitements réalisés avant ladite révocation.\n" +
                    "\n" +
                    "Outre vos données à caractère personnel, notre société, dans le cadre de l’exécution du contrat susmentionné, collectera également des informations relatives au produit installé (notamment, mais non limitativement, des détails techniques avancés, des renseignements sur l’exploitation ou le réglage du système de climatiseur, etc.).\n" +
                    "\n" +
                    "Vous êtes tenu de communiquer vos données à caractère personnel aux fins indiquées au point 1 ci-dessus ; en cas de refus de votre part de fournir lesdites données, il vous sera  impossible de bénéficier des services Caldora Comfort. \n" +
                    "\n" +
                    "En apposant sa signature sur la présente déclaration, l’Utilisateur autorise expressément, par écrit, la divulgation et le transfert des données auxdits tiers chargés du développement et de la fourniture des services décrits ci-dessus (notamment mais non limitativement aux producteurs, fournisseurs de base de données, entités \n" +
                    "fournissant une partie des services correspondants), auxquels les données doivent être divulguées en vue de la bonne exécution des finalités du point 1. \n" +
                    "\n" +
                    "Compte tenu des stipulations ci-dessus, les données susmentionnées ne seront divulguées à aucune autre fin et pourront uniquement être transférées vers l’étranger aux fins du point 1, et, en tout état de cause, dans les pays jugés adéquats par la Commission européenne en vertu de l'art. 45 du GDPR.\n" +
                    "\n" +
                    "Vos données à caractère personnel seront traitées par les employés d’ Caldora Impianti S.P.A., en qualité de responsable du traitement et/ou tiers chargés du développement et de la fourniture des services décrits ci-dessus, à l’aide ou non d’instruments électroniques, d’impression, informatiques ou à distance et, en tout état de cause, selon une logique étroitement liée aux finalités listées ci-dessus.\n" +
                    "\n" +
                    "L’Utilisateur a le droit de demander au responsable du traitement l’accès à ses données à caractère personnel ainsi que la rectification ou l’effacement desdites données, ou la limitation des traitements le concernant. Il peut également s’opposer au traitement desdites données, au-delà du droit à la portabilité des données.\n" +
                    "\n" +
                    "L’Utilisateur peut également retirer, à tout moment et sans motif, son consentement au traitement de ses données à caractère personnel. \n" +
                    "\n" +
                    "L’Utilisateur a le droit, à tout moment, d’introduire une réclamation auprès de l’Autorité compétente.\n" +
                    "\n" +
                    "Dans le cadre du traitement desdites données, l’Utilisateur a droit aux recours juridictionnels prévus par le Règlement (UE) 2016/679 et peut se tourner vers la juridiction compétente afin d’exercer ses droits et y obtenir toute réparation susceptible de lui être due.\n" +
                    "\n" +
                    "Les droits de l’Utilisateur peuvent être exercés en écrivant au Responsable du Traitement, ou en le contactant, aux coordonnées suivantes:\n" +
                    "\n" +
                    "  -\tCALDORA IMPIANTI SPA, Via Esempio, 1, 00000 Esempio (XX);\n" +
                    "\n" +
                    "  - privacy@caldora.example  ;\n" +
                    "\n" +
                    "Le délégué à la protection des données (\"DPD\") nommé par le responsable du traitement en vertu des articles 37 et suiv. Le GDPR est le Dr. Mario Rossi.\n" +
                    "\n" +
                    "Il est possible contacter le responsable de la protection des données en envoyant un courrier électronique à l'adresse suivante: dpo@caldora.example\n" +
                    "\n" +
                    "Mention « Lu et approuvé » (à cocher par l’Utilisateur)",
            "Известие за поверителност съгласно Регламент на ЕС 2016/679\n" +
                    "\n" +
                    "По отношение на изпълнението на договора (условияta), които уреждат активирането на услугите за дистанционно управление за климатизация, което позволява:\n" +
                    "\n" +
                    "i)\tПотребителите:\n" +
                    "\n" +
                    "-\tда използват смартфон и / или персонален компютър за дистанционно управление на работата на климатизация;\n" +
                    "\n" +
                    "ii)\tCaldora Impianti S.p.A:\n" +
                    "\n" +
                    "-\tза отдалечен достъп до климатизация, за да се гарантира правилното предоставяне на дистанционно управление;\n" +
                    "\n" +
                    "С настоящото Ви предоставяме следното съобщение за поверителност съгласно Регламент 2016/679 на ЕС относно обработката на лични данни.\n" +
                    "\n" +
                    "Предоставянето на лични данни е доброволно и се основава на съгласието на потребителя.\n" +
                    "\n" +
                    "Условията на това известие за поверителност са валидни от момента, в който потребителят даде съгласието си, до момента на оттеглянето му.\n" +
                    "\n" +
                    "Личните данни, които се отнасят до вас (включително данни, свързани с функционирането на оборудването и / или личните данни, които могат да се получат въз основа на експлоатацията на оборудването, ако са посочени физически лица), предоставени от вас при сключването на горепосоченото споразумение, ще бъдат обработени по начин, съобразен с принципите на необходимост, уместност, законност и прозрачност, установени в Регламент 2016/679 на ЕС.\n" +
                    "\n" +
                    "Личните данни, които предоставяте, ще бъдат обработени за следните цели:\n" +
                    "\n" +
                    "1.\tда разреши на всички субекти, участващи в обработката и предоставянето на услугата \"Дистанционно управление\", наречена \"Caldora Comfort \";\n" +
                    "\n" +
                    "За всяка от цели на обработка, предвидени по-горе, периодът на запазване на данни ще бъде:\n" +
                    "\n" +
                    "- по отношение на цел № 1: до прекратяване на споразумението / услугата;\n" +
                    "\n" +
                    "Съгласието може да бъде оттеглено по всяко време без предубеждение за легитимността на обработката, извършена преди тази отмяна.\n" +
                    "\n" +
                    "В допълнение към вашите лични данни, нашата компания, в изпълнение на горепосоченото споразумение, ще събира и информация за инсталирания продукт (включително, но не само, технически подробности, настройки за климатизация и работа и др.).\n" +
                    "\n" +
                    "Необходимо е да предоставите личните си данни за целите, посочени в точка 1 погоре, и отказът да предоставите такива данни ще доведе до невъзможност да ви предоставим услугата Caldora Comfort.\n" +
                    "\n" +
                    "С подписването на тази декларация потребителят дава изрично и писмено разрешение за разкриване и прехвърляне на данни трети страни (като нас, но не само създатели, доставчици на база данни, субекти, предоставящи част от съответните услуги), на които данните се оповестяват за правилното изпълнение на целите по точка 1.\n" +
                    "\n" +
                    "Както се разбират разпоредбите по-горе, горепосочените данни няма да бъдат разкривани за други цели и могат да бъдат прехвърлени само в чужбина за целите на точка 1.\n" +
                    "\n" +
                    "Вашите лични данни ще бъдат обработени от служители на Caldora Impianti S.p.A действаща като обработка на данни и мениджъри или от трети страни, отговорни за развитието и предоставянето на услугите, описани по-горе, с или без помощта на електронни, печатни, ИТ или отдалечени инструменти и във всеки случай според логика, тясно свързана с посочените по-горе цели.\n" +
                    "\n" +
                    "Потребителят има право да поиска от администратора на лични данни достъп до личните му данни и промяна или анулиране на такива данни или ограничаване на свързаните с него лечения или да възрази срещу третирането на такива данни извън правото на преносимост на данни.\n" +
                    "\n" +
                    "Потребителят може също така да откаже по всяко време и без причина да даде допълнително съгласие за обработката на личните му данни.\n" +
                    "\n" +
                    "Потребителят има право по всяко време да действа пред компетентния орган.\n" +
                    "\n" +
                    "Във връзка с обработката на такива данни Потребителят има право на правните средства за защита, предлагани в съответствие с Регламент 2016/679 на ЕС и може да се обърне към съответния съд, за да упражни своите права и да получи обезщетение, което може да му бъде дължимо.\n" +
                    "\n" +
                    "Това разрешение може да бъде оттеглено по всяко време без причина.  \n" +
                    "\n" +
                    "Права, свързани с Потребителя, могат да бъдат упражнявани в писмена форма или да се свържете с администратора на данни на следния адрес:  \n" +
                    "\n" +
                    "-\tCaldora Impianti S.p.A - Via Esempio, 1, 00000 Esempio (XX);\n" +
                    "\n" +
                    "-\tИмейл: privacy@caldora.example ;\n" +
                    "\n" +
                    "Служителят по защита на данните (\"DPO\"), назначен от администратора на данни съгласно членове 37 и сл. GDPR е д-р Марио Роси.\n" +
                    "\n" +
                    "Можете да се свържете с служителя по защита на данните (\"DPO\"), като изпратите имейл на адрес: dpo@caldora.example\n" +
                    "\n" +
                    "Да се кликнат от Потребителя за потвърждение и съгласие",
            "Aviso de privacidad de conformidad con el Reglamento UE 2016/679\n" +
                    "\n" +
                    "En relación a la ejecución del acuerdo (términos y condiciones) que regulan la activación de los servicios de Control Remoto de sistemas de air conditioning, que permite:\n" +
                    "\n" +
                    " \ti)  Al usuario:\n" +
                    "\n" +
                    "-\tutilizar un teléfono inteligente y/o un ordenador para controlar remotamente el funcionamiento de su sistema de air conditioning;\n" +
                    "\n" +
                    " \tii)  \tA Caldora Impianti S.P.A.:\n" +
                    "\n" +
                    "-\tacceder remotamente a los servicios para poder prestar los servicios de Control Remoto;\n" +
                    "\n" +
                    "A continuación, le adjuntamos el aviso de privacidad de conformidad con el Reglamento UE 2016/679 sobre tratamiento de datos personales.\n" +
                    "\n" +
                    "La decisión de proporcionar los datos personales es voluntaria y se basa en el acuerdo de Usuario.\n" +
                    "\n" +
                    "Los términos de este aviso de privacidad serán vigentes desde que el Usuario da su consentimiento hasta que lo retira.\n" +
                    "\n" +
                    "Los datos personales sobre usted (incluidos datos relativos al funcionamiento del equipo y/o datos personales que se puedan obtener a través del funcionamiento del equipo en el caso de personas físicas), que usted proporcione en el momento de suscribir el anterior acuerdo, serán tratados siguiendo los principios de necesidad, corrección, licitud y transparencia que establece el Reglamento UE 2016/679.\n" +
                    "\n" +
                    "Los datos personales que proporcione se tratarán para los propósitos siguientes:\n" +
                    "\n" +
                    "1.\tpermitir que todas las personas que participan en el tratamiento presten el servicio de Control Remoto conocido como \"Caldora Comfort\" (la base legal para el tratamiento es el acuerdo);\n" +
                    "\n" +
                    "En cada uno de los  casos de tratamiento descritos el plazo de conservación de los datos será:\n" +
                    "\n" +
                    "-  para el propósito nº 1, hasta que finalice el acuerdo/servicio;\n" +
                    "\n" +
                    "El Consentimiento puede ser revocado en cualquier momento sin perjuicio de la legitimación de los tratamientos realizados antes de dicha revocación.\n" +
                    "\n" +
                    "Además de sus datos personales, nuestra empresa, en cumplimiento del acuerdo, también recogerá información sobre el producto instalado (que incluirá, entre otros, detalles técnicos avanzados, información sobre la configuración y el funcionamiento de la calefacción, etc).\n" +
                    "\n" +
                    "Debe proporcionar obligatoriamente sus datos personales para los propósitos indicados en el punto 1 anterior. Su negativa a proporcionar dichos datos comportará la imposibilidad de prestarle el servicio Caldora Comfort.\n" +
                    "\n" +
                    "Al firmar esta declaración, el Usuario da su permiso expreso y por escrito para que los datos sean revelados y transmitidos a aquellos terceros a cargo del desarrollo y provisión de los servicios descritos anteriormente (como, por ejemplo, fabricantes, proveedores de bases de datos o agentes que presten parte de los servicios, entre otros) a quienes deban revelarse para la correcta consecución de los propósitos indicados en el punto 1.\n" +
                    "\n" +
                    "Sin perjuicio de lo estipulado anteriormente, los datos antedichos no se revelarán para ningún otro propósito y solo se transmitirán al extranjero para los propósitos del punto 1.\n" +
                    "\n" +
                    "Sus datos personales serán procesados por empleados de Caldora Impianti S.P.A.  y terceros a cargo del desarrollo y provisión de los servicios descritos anteriormente que actuará como responsable del tratamiento, con o sin la ayuda de herramientas electrónicas, de impresión, de TI u otras herramientas remotas y, en cualquier caso, con finalidades estrechamente relacionadas con los propósitos indicados anteriormente.\n" +
                    "\n" +
                    "El Usuario tiene derecho a solicitar al responsable del tratamiento acceso a sus datos personales y la modificación o eliminación de dichos datos o la limitación de los tratamientos relacionados con él o puede oponerse al tratamiento de dichos datos, más allá del derecho a la portabilidad de datos.\n" +
                    "\n" +
                    "El Usuario, en cualquier momento y por los motivos que considere oportunos, también puede negarse a continuar dando su consentimiento para la manipulación de sus datos personales.\n" +
                    "\n" +
                    "El Usuario tiene derecho en cualquier momento a emprender medidas ante las Autoridades competentes.\n" +
                    "\n" +
                    "En relación con la manipulación de dichos datos el Usuario tiene derecho a las acciones legales previstas en el Reglamento UE 2016/679 y puede pedir al tribunal competente el ejercicio de sus derechos y recibir las compensaciones que le correspondan.\n" +
                    "\n" +
                    "Dicho permiso puede ser retirado en cualquier momento sin necesidad de alegar motivo alguno.\n" +
                    "\n" +
                    "El Usuario puede ejercer sus derechos escribiendo o poniéndose en contacto con el Responsable del Tratamiento a través de los siguientes datos de contacto:\n" +
                    "\n" +
                    "-\tCALDORA IMPIANTI SPA, Via Esempio, 1, 00000 Esempio (XX);\n" +
                    "\n" +
                    "-\tprivacy@caldora.example ;\n" +
                    "\n" +
                    "El Oficial de Protección de Datos (\"DPO\") designado por el Controlador de Datos de conformidad con los artículos 37 y ss. GDPR es el Dr. Mario Rossi.\n" +
                    "\n" +
                    "Puede contactar al Oficial de Protección de Datos (\"DPO\") enviando un correo electrónico a la dirección: dpo@caldora.example\n" +
                    "\n" +
                    "El Usuario debe hacer clic para indicar que ha leído el aviso y da su consentimiento",
            "Ειδοποίηση απορρήτου σύμφωνα με  τον Κανονισμό 2016/679 ΕΕ\n" +
                    "\n" +
                    "Σε σχέση με την εκτέλεση της συμφωνίας (όροι και προϋποθέσεις) που διέπουν την ενεργοποίηση των υπηρεσιών τηλεχειρισμού και απομακρυσμένης διάγνωσης για συστήματα κλιματιστικό, η οποία επιτρέπει:\n" +
                    "\n" +
                    "i) Στους χρήστες:\n" +
                    "\n" +
                    "- να χρησιμοποιούν ένα smartphone ή / και έναν υπολογιστή για να ελέγχουν από απόσταση τη λειτουργία του συστήματος κλιματιστικό, -\n" +
                    "\n" +
                    "ii) Στην Caldora Impianti S.p.A.,\n" +
                    "\n" +
                    "να αποκτήσει πρόσβαση στο συστήματα κλιματιστικό εξ αποστάσεως για να εξασφαλίσετε τη σωστή παροχή τηλεχειριστηρίου.\n" +
                    "\n" +
                    "Σας παρέχουμε την παρακάτω ειδοποίηση περί απορρήτου σύμφωνα με τον Κανονισμό 2016/679 της ΕΕ για την επεξεργασία των προσωπικών δεδομένων.\n" +
                    "\n" +
                    "Η παροχή των προσωπικών δεδομένων προς εμάς είναι εθελοντική και βασίζεται στη συμφωνία του χρήστη.\n" +
                    "\n" +
                    "Οι όροι της παρούσας ειδοποίησης απορρήτου θα ισχύουν από τη στιγμή που θα δοθεί η συγκατάθεση του χρήστη, έως ότου ανακληθεί.\n" +
                    "\n" +
                    "Τα προσωπικά δεδομένα που αφορούν εσάς (συμπεριλαμβανομένων των δεδομένων που σχετίζονται με τη λειτουργία του εξοπλισμού ή / και των προσωπικών δεδομένων που μπορούν να αποκτηθούν με βάση τη λειτουργία του εξοπλισμού, εφόσον αναφέρονται σε φυσικά πρόσωπα), τα οποία παρέχονται από εσάς κατά την σύναψη της ανωτέρω συμφωνίας, θα υποβάλλονται σε επεξεργασία με τρόπο εμπνευσμένο από τις αρχές της αναγκαιότητας, της νομιμότητας, της νομιμότητας και της διαφάνειας που ορίζονται στον κανονισμό 2016/679 της ΕΕ.\n" +
                    "\n" +
                    "Τα προσωπικά δεδομένα που παρέχετε θα υποβληθούν σε επεξεργασία για τους ακόλουθους σκοπούς:\n" +
                    "\n" +
                    "Για να επιτρέψει σε όλα τα άτομα που εμπλέκονται, την παροχή της υπηρεσίαςαπομακρυσμένου ελέγχου ή / και απομακρυσμένης διάγνωσης που ονομάζεται \"Caldora Comfort\" (η νομική βάση επεξεργασίας είναι η σύμβαση).\n" +
                    "\n" +
                    "Για καθένα από τους τρεις σκοπούς θεραπείας που παρέχονται παραπάνω, η περίοδος διατήρησης δεδομένων θα είναι:\n" +
                    "\n" +
                    "- όσον αφορά το σκοπό αριθ. 1: έως τη λήξη της σύμβασης / υπηρεσίας, - όσον αφορά τους σκοπούς αριθ.\n" +
                    "\n" +
                    "Η συγκατάθεση μπορεί να ανακληθεί ανά πάσα στιγμή, χωρίς να θίγεται η νομιμότητα της επεξεργασίας που έχει λάβει χώρα πριν από την ανάκληση.\n" +
                    "\n" +
                    "Εκτός από τα προσωπικά σας δεδομένα, η εταιρεία μας, κατά την εκπλήρωση της παραπάνω συμβατικής υποχρέωσης, θα συλλέξει πληροφορίες σχετικά με το εγκατεστημένο προϊόν (συμπεριλαμβανομένων, ενδεικτικά, προηγμένων τεχνικών λεπτομερειών, ρυθμίσεων λειτουργίας κλπ.).\n" +
                    "\n" +
                    "Είναι υποχρεωτικό να παρέχετε τα προσωπικά σας δεδομένα για τους σκοπούς που αναφέρονται στο σημείο 1 παραπάνω και η άρνησή σας να παράσχετε τέτοια δεδομένα θα σας εμποδίσει να σας προμηθεύσουμε με την υπηρεσία Caldora Comfort.\n" +
                    "\n" +
                    "Υπογράφοντας αυτή τη δήλωση, ο χρήστης δίνει ρητή και γραπτή άδεια για την αποκάλυψη των δεδομένων και τη μεταβίβασή σε τρίτους που είναι υπεύθυνοι για την ανάπτυξη και την παροχή των υπηρεσιών που περιγράφονται παραπάνω (όπως, μεταξύ άλλων, παραγωγός, ο πάροχος βάσεων δεδομένων, φορείς που παρέχουν μέρος των σχετικών υπηρεσιών), τα δεδομένα γνωστοποιούνται για την ορθή εκτέλεση των σκοπών του σημείου 1.\n" +
                    "\n" +
                    "Με βάση τις ανωτέρω διατάξεις, τα προαναφερθέντα δεδομένα δεν αποκαλύπτονται για περαιτέρω σκοπούς και μπορούν να μεταφερθούν μόνο στο εξωτερικό για τους σκοπούς του σημείου 1.\n" +
                    "\n" +
                    "Τα προσωπικά σας δεδομένα θα υποβληθούν σε επεξεργασία από τους υπαλλήλους της Caldora Impianti S.p.A. και τρίτους που είναι υπεύθυνοι για την ανάπτυξη και την παροχή των υπηρεσιών που περιγράφονται παραπάνω , ενεργώντας ως εκτελούσα την επεξεργασία, με ή χωρίς τη βοήθεια ηλεκτρονικών, εκτυπωτικών, πληροφοριακών ή απομακρυσμένων οργάνων και, εν πάση περιπτώσει, σύμφωνα με τη λογική που σχετίζεται στενά με τους προαναφερθέντες σκοπούς.\n" +
                    "\n" +
                    "Ο χρήστης έχει το δικαίωμα να ζητήσει από τον υπεύθυνο επεξεργασίας δεδομένων την πρόσβαση στα προσωπικά του δεδομένα και την τροποποίηση ή ακύρωση τέτοιων δεδομένων ή τον περιορισμό κάθε επεξεργασίας που σχετίζεται με αυτόν ή μπορούν να αντιταχθούν στην επεξεργασία τέτοιων δεδομένων πέρα από το δικαίωμα στη  φορητότητα των δεδομένων.\n" +
                    "\n" +
                    "Ο Χρήστης μπορεί επίσης να αρνηθεί, ανά πάσα στιγμή και χωρίς κανένα λόγο, να δώσει περαιτέρω συγκατάθεση για το χειρισμό των προσωπικών του δεδομένων.\n" +
                    "\n" +
                    "Ο Χρήστης έχει το δικαίωμα ανά πάσα στιγμή να ενεργεί ενώπιον της αρμόδιας Εποπτικής Αρχής.\n" +
                    "\n" +
                    "Σε σχέση με τη διαχείριση τέτοιων δεδομένων, ο Χρήστης δικαιούται να προβεί στα ένδικα μέσα που προβλέπονται, σύμφωνα με τον Κανονισμό 2016/679 της ΕΕ και μπορεί να απευθυνθεί στο αρμόδιο δικαστήριο για να διεκδικήσει τα νόμιμα τα δικαιώματά του και να λάβει οποιαδήποτε αποζημίωση μπορεί να οφείλεται.\n" +
                    "\n" +
                    "Δικαιώματα που σχετίζονται με τον Χρήστη μπορούν να ασκηθούν γραπτώς ή να επικοινωνήσουν με τον Υπεύθυνο Επεξεργασίας στην ακόλουθη διεύθυνση:\n" +
                    "\n" +
                    "-\tCALDORA IMPIANTI SPA, Via Esempio, 1, 00000 Esempio (XX);\n" +
                    "\n" +
                    "-\t privacy@caldora.example ;\n" +
                    "\n" +
                    "Ο υπεύθυνος προστασίας δεδομένων (\"ΥΠΔ\") ο οποίος ορίζεται από τον υπεύθυνο επεξεργασίας δεδομένων σύμφωνα με τα άρθρα 37 et seq. Το GDPR είναι ο Δρ. Mario Rossi.\n" +
                    "\n" +
                    "Μπορείτε να επικοινωνήσετε με τον Υπεύθυνο Προστασίας Δεδομένων (\"Υπεύθυνος Προστασίας Δεδομένων\") αποστέλλοντας ένα ηλεκτρονικό μήνυμα στη διεύθυνση: dpo@caldora.example\n" +
                    "\n" +
                    "Να γίνει η αντίστοιχη επιλογή από το Χρήστη για ενημέρωση και συναίνεση\n",
            "Aviso de privacidade em conformidade com o Regulamento UE 2016/679\n" +
            "\n" +
            "Em relação à execução do acordo (termos e condições) que regula a ativação dos serviços de Controlo Remoto de sistemas de air conditioning, que permite:\n" +
            "\n" +
            "  \ti)   Ao utilizador:\n" +
            "\n" +
            "utilizar um smartphone e/ou um computador para controlar de forma remota o funcionamento do seu sistema de air conditioning;\n" +
            "\n" +
            "  \tii)  À Caldora Impianti S.P.A. :\n" +
            "\n" +
            "aceder de forma remota à do servico para poder prestar os serviços de Controlo Remoto;\n" +
            "\n" +
            "A seguir apresentamos o aviso de privacidade em conformidade com o Regulamento UE 2016/679 sobre tratamento de dados pessoais.\n" +
            "\n" +
            "A decisão de proporcionar os dados pessoais é voluntária e está baseada no acordo celebrado pelo Utilizador.\n" +
            "\n" +
            "Os termos do presente aviso de privacidade estarão em vigor desde o momento em que o Utilizador der o seu consentimento até ao momento em que o retirar.\n" +
            "\n" +
            "Os dados pessoais do Utilizador proporcionados no âmbito do anterior acordo (incluindo dados relativos ao funcionamento do seu aparelho e/ou dados pessoais que possam ser obtidos através do funcionamento do aparelho no caso de pessoas singulares) serão tratados seguindo os princípios de necessidade, correção, legitimidade e transparência estabelecidos no Regulamento UE 2016/679.\n" +
            "\n" +
            "Os dados pessoais que proporcionar serão tratados para os seguintes propósitos:\n" +
            "\n" +
            "para permitir, para todas as pessoas que participam no tratamento, a prestação do serviço de Controlo Remoto conhecido como “Caldora Comfort” (a base legal do tratamento é o acordo)\n" +
            "\n" +
            "Em cada um dos casos de tratamento descritos, o prazo de conservação dos dados será: -   para o propósito nº 1, até à finalização do acordo/serviço;\n" +
            "\n" +
            "O consentimento pode ser revogado em qualquer momento, sem prejuízo da legitimidade dos tratamentos realizados antes da revogação.\n" +
            "\n" +
            "Além dos seus dados pessoais, a nossa empresa, em cumprimento do acordo, também recolherá informação sobre o produto instalado (que incluirá, entre outros, detalhes técnicos avançados, informação sobre a configuração e o funcionamento do air condtioner, etc.).\n" +
            "\n" +
            "Tem obrigatoriamente de proporcionar os seus dados pessoais para os propósitos indicados no anterior ponto 1. A sua recusa a proporcionar esses dados implicará a impossibilidade de prestar o serviço Caldora Comfort.\n" +
            "\n" +
            "Ao assinar a presente declaração, o Utilizador dá a sua autorização expressa e por escrito para que os seus dados pessoais sejam revelados e transmitidos aos terceiros encarregados do desenvolvimento e prestação dos serviços descritos acima a que tenham de ser revelados para a correta consecução dos propósitos indicados no ponto 1 (nomeadamente fabricantes, fornecedores de bases de dados ou agentes que prestem parte dos serviços, entre outros).\n" +
            "\n" +
            "Sem prejuízo do estipulado anteriormente, os referidos dados não serão revelados para nenhum outro propósito e só serão transmitidos para o estrangeiro para os propósitos do ponto 1.\n" +
            "\n" +
            "Os seus dados pessoais serão processados por empregados da Caldora Impianti S.P.A. que atuarão como encarregados  do tratamento, além a terceiros encarregados do desenvolvimento e prestação dos serviços descritos acima que atuará como responsável externo pelo tratamento; com ou sem a ajuda de ferramentas eletrónicas, de impressão, de tecnologias da informação ou outras ferramentas remotas e, em qualquer caso, com finalidades estreitamente relacionadas com os propósitos indicados anteriormente.\n" +
            "\n" +
            "O Utilizador tem direito a requerer ao responsável pelo tratamento acesso aos seus dados pessoais, a modificação ou eliminação desses dados, ou a limitação dos tratamentos consigo relacionados, e pode oporse ao tratamento desses dados, além do direito à portabilidade dos dados.\n" +
            "\n" +
            "O Utilizador também pode recusar, em qualquer momento e pelos motivos que considerar oportunos, continuar a dar o seu consentimento para o tratamento dos seus dados pessoais.\n" +
            "\n" +
            "O Utilizador tem direito a empreender, em qualquer momento, medidas perante as Autoridades competentes.\n" +
            "\n" +
            "Em relação com o tratamento dos referidos dados, o Utilizador tem direito às ações legais estabelecidas no Regulamento UE 2016/679 e pode pedir ao tribunal competente o exercício dos seus direitos e receber as compensações que lhe corresponderem.\n" +
            "\n" +
            "O Utilizador pode exercer os seus direitos escrevendo ou entrando em contacto com o Responsável pelo Tratamento através dos seguintes dados de contacto:\n" +
            "\n" +
            "-\tCALDORA IMPIANTI SPA, Via Esempio, 1, 00000 Esempio (XX);\n" +
            "\n" +
            "-\t privacy@caldora.example ;\n" +
            "\n" +
            "O Diretor de Proteção de Dados (\"DPO\") nomeado pelo Controlador de Dados nos termos dos artigos 37 e segs. O GDPR é o Dr. Mario Rossi.\n" +
            "\n" +
            "Você pode entrar em contato com o Data Protection Officer (\"DPO\") enviando um e-mail para o endereço: dpo@caldora.example\n" +
            "\n" +
            "O Utilizador tem de clicar para indicar que leu o aviso e dá o seu consentimento.   \n"
    };

    /**
     * Sets the content view before calling the superclass rather than after. findViewById returns
     * null for views that are not yet inflated. So if anything run by the base class's onCreate,
     * such as initBar or initView, looks up views, the layout must already be in place. Swapping
     * these two lines would risk null lookups for tab_layout and viewPager_control.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must contain the ids tab_layout and viewPager_control that initView looks up,
        // along with the top-bar views that the base class's init methods work on.
        setContentView(R.layout.activity_terms_and_privacy_gdpr_service_ariston);
        // Called after setContentView on purpose; savedInstanceState is passed through unchanged,
        // and this activity keeps no state of its own to restore. Pages are rebuilt from the fixed
        // array each time.
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the shared top bar: the superclass's defaults first, then this screen's specific
     * left, title and right settings, which are applied over them.
     */
    @Override
    public void initBar() {
        // Runs the base setup first so that the calls below override its defaults instead of being
        // overwritten by them.
        super.initBar();
        // Turns the left slot on (true) with the back icon; a tap on it is handled in onClick
        // under R.id.layout_top_left.
        initTopLeft(true, R.drawable.icon_back);
        // Title comes from a string resource, so it follows the device locale, while the page text
        // below is fixed in the array whatever the locale.
        initTitle(R.string.privacy_notice);
        // The right slot is turned off (false); the two zeros stand where resources would go, so
        // nothing is supplied for it.
        initTopRight(false, 0, 0);
    }

    /**
     * Single click handler for this screen. Only the top-left bar area is acted on; clicks from
     * any other view id match no case and are ignored. The pager and tabs handle their own touches
     * and do not come through here.
     */
    @Override
    public void onClick(View v) {
        // Switches on the clicked view's id, so one handler can serve any number of views. Adding
        // another clickable control means adding another case here.
        switch (v.getId()) {
            // Matches the left area of the top bar, the slot that initBar turned on with the back
            // icon.
            case R.id.layout_top_left:
                // finish closes this activity and returns to the previous screen; nothing is saved
                // or sent, so leaving records no consent by itself.
                finish();
                break;
        }
    }

    /**
     * Builds the pager content. The base view setup runs first, then the layout views are looked
     * up, one page per text entry is inflated, the adapter is created and attached, and finally
     * the tabs are bound. That order matters: the adapter needs the filled list, and binding the
     * tabs after the adapter is set lets them be created from its pages straight away.
     */
    @Override
    public void initView() {
        // Lets the base class do its own view setup before this screen adds the pager pages.
        super.initView();

        // init pager control
        mInflater = getLayoutInflater();
        // Cast to TabLayout from the support design library. If the layout had no view with this
        // id, the field would be null and setupWithViewPager at the end would throw a
        // NullPointerException.
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Pager found by id in the layout set in onCreate; it must be a support-library ViewPager
        // for the cast to succeed and for setupWithViewPager to accept it.
        mViewPager = (ViewPager) findViewById(R.id.viewPager_control);

        // Loops over every entry of mPageContent, so the number of pages equals the array length,
        // seven as written. Adding or removing a string changes the page count with no other edit
        // needed.
        for (int i=0; i<mPageContent.length; i++) {
            // Inflates a fresh page layout for each entry, with a null parent, so the root's
            // layout_ attributes are not resolved against any container here. The view is not
            // attached to anything yet; the adapter adds it to the pager later. Each call creates
            // separate view objects, so the pages share no widgets.
            View view = mInflater.inflate(R.layout.ariston_gdpr_view_pager_item,null);
            // Looks up the TextView inside the page just inflated, not in the activity, so each
            // page finds its own text view. The id comes from the R class of package
            // com.branoro.ac.oversea, not from the imported R. If the page layout has no view with
            // this id, findViewById returns null and the setText call below throws, which stops
            // setup.
            TextView content = (TextView) view.findViewById(com.branoro.ac.oversea.R.id.content);
            // Sets the whole notice for index i as one string. Embedded newlines become line
            // breaks and tab characters give the indents seen in the text. Example: at i = 1 the
            // second array entry becomes the second page's text.
            content.setText(mPageContent[i]);
            // Appends in loop order, which ties list position to array index: page 0 holds
            // mPageContent[0], page 1 holds mPageContent[1], and so on.
            mViewList.add(view);
        }

        // init Adapter
        mAdapter = new AristonAdapter(this,mViewList);
        // Attaching the adapter lets the pager ask it for its pages. It runs after the loop so the
        // adapter sees all seven views from the start.
        mViewPager.setAdapter(mAdapter);

        // Binds the tab strip to the pager: the support library creates one tab per adapter page,
        // using the adapter's getPageTitle for the labels, and keeps the selected tab and the
        // current page in step in both directions. Calling it after setAdapter means the tabs
        // exist as soon as this method returns. If the adapter returns no title for a page, that
        // tab has no text.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
