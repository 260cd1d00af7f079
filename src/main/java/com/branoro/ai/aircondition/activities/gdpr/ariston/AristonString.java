/*
 * Holds ten legal texts as public static final String constants: five privacy notices, whose names
 * start with PN, and five terms-of-use texts, whose names start with SA, each pair of prefixes
 * followed by a language suffix. The class has no methods, no instance state and no mutable
 * fields, so a caller simply reads a constant by name. Every constant is built only from string
 * literals joined with +, which makes it a compile-time constant that the compiler folds into one
 * literal. Paragraphs are separated by an empty line, written as a "\n" piece followed by a lone
 * "\n" piece.
 */
package com.branoro.ai.aircondition.activities.gdpr.ariston;

/**
 * Works only as a namespace for the constants, which are read as AristonString.PNen and so on, and
 * no member picks a text by language or locale, so that choice must happen outside this class.
 * Each field is a constant variable, so the compiler copies its value into every class that reads
 * it, and reading it does not trigger this class's initialization. If a text here is edited, the
 * classes that read it must be recompiled as well, or they keep the old copy. Each folded literal
 * is stored as one class-file constant, which is capped at 65,535 bytes in modified UTF-8. ASCII
 * letters take one byte and most accented letters take two, so 30,000 ASCII characters plus 1,000
 * accented ones come to 32,000 bytes and still fit.
 */
public class AristonString{
	// Privacy notice in French.
	public static final String PNbe = "Politique de confidentialité en application du Règlement (UE) 2016/679\n" +
            "\n" +
            "Concernant l’exécution du contrat (termes et conditions) régissant l’activation des services de Télécontrôle relatifs aux systèmes de climatiseur, autorisant :\n" +
            "\n" +
            "i) les Utilisateurs :\n" +
            "\n" +
            "à utiliser un smartphone et/ou un ordinateur pour contrôler à distance leur système de climatiseur;\n" +
            "\n" +
            "ii) Nordal Chauffage S.P.A.:  \n" +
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
            "Les données à caractère personnel que vous communiquez seront traitées aux fins suivantes Fourniture, par toutes personnes prenant part au traitement, des services de Télécontrôle désignés « Nordal Confort » (le fondement juridique du traitement étant le contrat);\n" +
            "\n" +
            "Pour chacune des s finalités de traitement susmentionnées, la durée de conservation des données sera conforme aux stipulations suivantes:\n" +
            "\n" +
            "-  pour ce qui est de la finalité n° 1: jusqu’à résiliation du contrat/service ;\n" +
            "\n" +
            "Le Consentement est révocable à tout moment sans préjudice de la légitimation des traitements réalisés avant ladite révocation.\n" +
            "\n" +
            "Outre vos données à caractère personnel, notre société, dans le cadre de l’exécution du contrat susmentionné, collectera également des informations relatives au produit installé (notamment, mais non limitativement, des détails techniques avancés, des renseignements sur l’exploitation ou le réglage du système de climatiseur, etc.).\n" +
            "\n" +
            "Vous êtes tenu de communiquer vos données à caractère personnel aux fins indiquées au point 1 ci-dessus ; en cas de refus de votre part de fournir lesdites données, il vous sera  impossible de bénéficier des services Nordal Confort. \n" +
            "\n" +
            "En apposant sa signature sur la présente déclaration, l’Utilisateur autorise expressément, par écrit, la divulgation et le transfert des données auxdits tiers chargés du développement et de la fourniture des services décrits ci-dessus (notamment mais non limitativement aux producteurs, fournisseurs de base de données, entités \n" +
            "fournissant une partie des services correspondants), auxquels les données doivent être divulguées en vue de la bonne exécution des finalités du point 1. \n" +
            "\n" +
            "Compte tenu des stipulations ci-dessus, les données susmentionnées ne seront divulguées à aucune autre fin et pourront uniquement être transférées vers l’étranger aux fins du point 1, et, en tout état de cause, dans les pays jugés adéquats par la Commission européenne en vertu de l'art. 45 du GDPR.\n" +
            "\n" +
            "Vos données à caractère personnel seront traitées par les employés d’ Nordal Chauffage S.P.A., en qualité de responsable du traitement et/ou tiers chargés du développement et de la fourniture des services décrits ci-dessus, à l’aide ou non d’instruments électroniques, d’impression, informatiques ou à distance et, en tout état de cause, selon une logique étroitement liée aux finalités listées ci-dessus.\n" +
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
            "  -\tNORDAL CHAUFFAGE SPA, Via Esempio, 1, 00100 Esempio (EX), Italia;\n" +
            "\n" +
            "  - privacy@nordal.example  ;\n" +
            "\n" +
            "Le délégué à la protection des données (\"DPD\") nommé par le responsable du traitement en vertu des articles 37 et suiv. Le GDPR est le Dr. Jean Exemple.\n" +
            "\n" +
            "Il est possible contacter le responsable de la protection des données en envoyant un courrier électronique à l'adresse suivante: dpo@nordal.example\n" +
            "\n" +
            "Mention « Lu et approuvé » (à cocher par l’Utilisateur)";

    /**
     * English privacy notice. List items are written as "-" followed by an escaped tab, so the
     * spacing shown depends on the tab width of whatever renders the text. Each paragraph ends
     * with "\n" and is followed by a lone "\n" piece, so two line feeds separate paragraphs. For
     * example, "A\n" + "\n" + "B" folds to "A", two line feeds, then "B". The text ends with the
     * acknowledgment sentence and a trailing space, with no final line feed. Embedded double
     * quotes are escaped as \" so that they do not close the literal.
     */
    public static final String PNen="Privacy notice pursuant to EU Regulation 2016/679\n" +
            "\n" +
            "In respect of the execution of the agreement (terms and conditions) governing the activation of the Remote Control services for air conditioner sytems, which allows:\n" +
            "\n" +
            "i) Users:\n" +
            "\n" +
            "-\tto use a smartphone and/or PC to remotely control the operation of their heating and system;\n" +
            "\n" +
            "ii) Northwind Heating S.P.A.\n" +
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
            "1.\tto permit, to all subjects involved in the treatment, the provision of the Remote Control service designated \"Northwind Air\" (the treatment legal basis is the agreement);\n" +
            "\n" +
            "For each of the treatment purposes provided above the data retention period will be:\n" +
            "\n" +
            "-  with respect to purpose n°1: until termination of the agreement/service;\n" +
            "\n" +
            "The Consent can be revoked at any time with no prejudice for the legitimation of the treatments performed prior to such revocation.\n" +
            "\n" +
            "In addition to your personal data, our company, in fulfilment of the above agreement, will also collect information regarding the product installed (including, but not limited to, advanced technical details, heating settings and operation, etc.).\n" +
            "\n" +
            "It is mandatory that you provide your personal data for the purposes indicated in point 1 above, and your refusal to provide such data will make it impossible to supply you with the Northwind Air service.\n" +
            "\n" +
            "By signing this declaration, the User gives express and written permission for data to be disclosed and transferred to third parties in charge of the development and providing of the services abovementioned (such us but not limited to producer, database provider, entities providing part of the relevant services) to whom the data shall be disclosed for the proper performance of the purposes of point 1.\n" +
            "\n" +
            "Being understood the provisions above, the aforementioned data will not be disclosed for any further purpose and may only be transferred abroad for the purposes of point 1.\n" +
            "\n" +
            "Your personal data will be processed by employees of Northwind Heating Group and/or third parties in charge of the development and providing of the services abovementioned acting as data processor, with or without the aid of electronic, print, IT or remote instruments and, in any event, according to logic closely correlated with the purposes listed above.\n" +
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
            " - NORTHWIND HEATING SPA, Via Esempio, 1, 00000 Esempio (XX), Italia;\n" +
            "\n" +
            " -  Email: privacy@northwind.example\n" +
            "\n" +
            "The Data Protection Officer (\"DPO\") appointed by the Data Controller pursuant to articles 37 et seq. GDPR is Dr. Mario Rossi. It is possible to contact the Data Protection Officer (\"DPO\") by sending an e-mail to the address: dpo@northwind.example\n" +
            "\n" +
            "To be clicked by User for acknowledgment and consent. ";

    /**
     * Spanish privacy notice with the same paragraph and list layout as the other notices. The
     * numbered headings start with a space followed by an escaped tab, so their indentation
     * depends on the renderer's tab width. Quoted words use \" escapes inside the literal. The
     * last piece ends with the click-to-consent sentence and has no final period and no line feed,
     * so anything appended after this constant follows directly on the same line.
     */
    public static final String PNes="Aviso de privacidad de conformidad con el Reglamento UE 2016/679\n" +
            "\n" +
            "En relación a la ejecución del acuerdo (términos y condiciones) que regulan la activación de los servicios de Control Remoto de sistemas de air conditioning, que permite:\n" +
            "\n" +
            " \ti)  Al usuario:\n" +
            "\n" +
            "-\tutilizar un teléfono inteligente y/o un ordenador para controlar remotamente el funcionamiento de su sistema de air conditioning;\n" +
            "\n" +
            " \tii)  \tA Northwind Heating S.P.A.:\n" +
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
            "1.\tpermitir que todas las personas que participan en el tratamiento presten el servicio de Control Remoto conocido como \"Northwind Air\" (la base legal para el tratamiento es el acuerdo);\n" +
            "\n" +
            "En cada uno de los  casos de tratamiento descritos el plazo de conservación de los datos será:\n" +
            "\n" +
            "-  para el propósito nº 1, hasta que finalice el acuerdo/servicio;\n" +
            "\n" +
            "El Consentimiento puede ser revocado en cualquier momento sin perjuicio de la legitimación de los tratamientos realizados antes de dicha revocación.\n" +
            "\n" +
            "Además de sus datos personales, nuestra empresa, en cumplimiento del acuerdo, también recogerá información sobre el producto instalado (que incluirá, entre otros, detalles técnicos avanzados, información sobre la configuración y el funcionamiento de la calefacción, etc).\n" +
            "\n" +
            "Debe proporcionar obligatoriamente sus datos personales para los propósitos indicados en el punto 1 anterior. Su negativa a proporcionar dichos datos comportará la imposibilidad de prestarle el servicio Northwind Air.\n" +
            "\n" +
            "Al firmar esta declaración, el Usuario da su permiso expreso y por escrito para que los datos sean revelados y transmitidos a aquellos terceros a cargo del desarrollo y provisión de los servicios descritos anteriormente (como, por ejemplo, fabricantes, proveedores de bases de datos o agentes que presten parte de los servicios, entre otros) a quienes deban revelarse para la correcta consecución de los propósitos indicados en el punto 1.\n" +
            "\n" +
            "Sin perjuicio de lo estipulado anteriormente, los datos antedichos no se revelarán para ningún otro propósito y solo se transmitirán al extranjero para los propósitos del punto 1.\n" +
            "\n" +
            "Sus datos personales serán procesados por empleados de Northwind Heating S.P.A.  y terceros a cargo del desarrollo y provisión de los servicios descritos anteriormente que actuará como responsable del tratamiento, con o sin la ayuda de herramientas electrónicas, de impresión, de TI u otras herramientas remotas y, en cualquier caso, con finalidades estrechamente relacionadas con los propósitos indicados anteriormente.\n" +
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
            "-\tNORTHWIND HEATING SPA, Via Esempio, 1, 00000 Esempio (XX), Italia;\n" +
            "\n" +
            "-\tprivacy@northwind.example ;\n" +
            "\n" +
            "El Oficial de Protección de Datos (\"DPO\") designado por el Controlador de Datos de conformidad con los artículos 37 y ss. GDPR es el Dr. Mario Rossi.\n" +
            "\n" +
            "Puede contactar al Oficial de Protección de Datos (\"DPO\") enviando un correo electrónico a la dirección: dpo@northwind.example\n" +
            "\n" +
            "El Usuario debe hacer clic para indicar que ha leído el aviso y da su consentimiento";

    // Privacy notice texts shown for consent, one constant per language.
    public static final String PNit = "Informativa sulla Privacy ai sensi del Regolamento Europeo 679/2016\n" +
            "\n" +
            "Con riferimento alla stipula del contratto (Termini e Condizioni) che disciplina l’attivazione dei servizi di Telecontrollo per impianti di condizionamento, il quale prevede la possibilità:\n" +
            "\n" +
            "   \t i)  per l’Utente:\n" +
            "\n" +
            "-\tdi utilizzare uno smartphone e/o computer per controllare a distanza il funzionamento del proprio impianto di condizionamento;\n" +
            "\n" +
            "   \tii)  per Caldovento S.p.A\n" +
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
            "1.\tconsentire, a tutti i soggetti coinvolti nel trattamento, l’erogazione del servizio di Telecontrollo denominato “Breezio” (la base giuridica del trattamento è il rapporto contrattuale);\n" +
            "\n" +
            "Per ciascuna delle finalità del trattamento sopra indicate il periodo di conservazione dei dati sarà: \n" +
            "\n" +
            "-   quanto alla finalità n° 1: fino alla cessazione effettiva del contratto/servizio  \n" +
            "\n" +
            "Il Consenso può essere revocato in qualsiasi momento senza pregiudizio sulla legittimità dei trattamenti effettuati precedentemente alla revoca.\n" +
            "\n" +
            "Oltre ai Suoi dati personali, la nostra Società, nell’esecuzione del sopra citato contratto, raccoglierà anche informazioni relative al prodotto installato (a titolo meramente esemplificativo, dettagli tecnici avanzati, termoregolazione e funzionamento etc.)\n" +
            "\n" +
            "Il conferimento dei Suoi dati personali è obbligatorio per quanto riguarda la finalità di cui al precedente punto 1, ed il rifiuto di fornirli comporterà l’impossibilità di erogare il servizio “Breezio” in Suo favore.\n" +
            "\n" +
            "Con la sottoscrizione della presente informativa, l’Utente fornisce l’autorizzazione espressa e scritta alla divulgazione e al trasferimento dei dati a terzi incaricati dello sviluppo e dell’erogazione dei servizi sopra descritti (quali, a titolo esemplificativo e non esaustivo, produttori, fornitori di database, enti che forniscono parte dei servizi in questione), ai quali i dati sono comunicati ai fini della corretta esecuzione delle finalità di cui al punto 1.\n" +
            "\n" +
            "Fermo restando le disposizioni di cui sopra, i suddetti dati non saranno comunicati per ulteriori finalità e potranno essere trasferiti all'estero solo per le finalità di cui al punto 1, e in ogni caso in Paesi ritenuti adeguati dalla Commissione Europea ai sensi dell’art. 45 del GDPR.   \n" +
            "\n" +
            "Il trattamento dei Suoi dati sarà effettuato da dipendenti di Caldovento S.p.A quali incaricati del trattamento e/o da enti terzi incaricati dello sviluppo e dell’erogazione dei servizi sopra descritti, in qualità di responsabili esterno del trattamento, con o senza l’ausilio di strumenti elettronici, cartacei, informatici o telematici e, comunque, secondo logiche strettamente correlate alle finalità sopra indicate.\n" +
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
            "    -\tCALDOVENTO SPA, Via Esempio, 1, 00000 Cittadina (XX), Italia;\n" +
            "\n" +
            "    -\t privacy@caldovento.example ;\n" +
            "\n" +
            "Il Data Protection Officer (“DPO”) nominato dal Titolare ai sensi degli artt. 37 e ss. GDPR è il Dott. Luca Bianchi.\n" +
            "È possibile contattare il Data Protection Officer (“DPO”) inviando una e-mail all’indirizzo: dpo@caldovento.example \n" +
            "\n" +
            "Fare clic da parte dell’Utente per presa visione e consenso.";

    /**
     * Portuguese privacy notice. It is the only one of the five PN constants whose last character
     * is a line feed, because it ends with three spaces and "\n". The other notices end directly
     * on text or a space. Code that compares or concatenates notices across languages therefore
     * sees one extra trailing line break here. The first list line and the retention sentence are
     * not prefixed with "-" and a tab, and the retention sentence keeps its "-" inline, so the
     * layout here differs from the English and Spanish notices.
     */
    public static final String PNpt = "Aviso de privacidade em conformidade com o Regulamento UE 2016/679\n" +
            "\n" +
            "Em relação à execução do acordo (termos e condições) que regula a ativação dos serviços de Controlo Remoto de sistemas de air conditioning, que permite:\n" +
            "\n" +
            "  \ti)   Ao utilizador:\n" +
            "\n" +
            "utilizar um smartphone e/ou um computador para controlar de forma remota o funcionamento do seu sistema de air conditioning;\n" +
            "\n" +
            "  \tii)  À Caldovento S.P.A. :\n" +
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
            "para permitir, para todas as pessoas que participam no tratamento, a prestação do serviço de Controlo Remoto conhecido como “Breezio” (a base legal do tratamento é o acordo)\n" +
            "\n" +
            "Em cada um dos casos de tratamento descritos, o prazo de conservação dos dados será: -   para o propósito nº 1, até à finalização do acordo/serviço;\n" +
            "\n" +
            "O consentimento pode ser revogado em qualquer momento, sem prejuízo da legitimidade dos tratamentos realizados antes da revogação.\n" +
            "\n" +
            "Além dos seus dados pessoais, a nossa empresa, em cumprimento do acordo, também recolherá informação sobre o produto instalado (que incluirá, entre outros, detalhes técnicos avançados, informação sobre a configuração e o funcionamento do air condtioner, etc.).\n" +
            "\n" +
            "Tem obrigatoriamente de proporcionar os seus dados pessoais para os propósitos indicados no anterior ponto 1. A sua recusa a proporcionar esses dados implicará a impossibilidade de prestar o serviço Breezio.\n" +
            "\n" +
            "Ao assinar a presente declaração, o Utilizador dá a sua autorização expressa e por escrito para que os seus dados pessoais sejam revelados e transmitidos aos terceiros encarregados do desenvolvimento e prestação dos serviços descritos acima a que tenham de ser revelados para a correta consecução dos propósitos indicados no ponto 1 (nomeadamente fabricantes, fornecedores de bases de dados ou agentes que prestem parte dos serviços, entre outros).\n" +
            "\n" +
            "Sem prejuízo do estipulado anteriormente, os referidos dados não serão revelados para nenhum outro propósito e só serão transmitidos para o estrangeiro para os propósitos do ponto 1.\n" +
            "\n" +
            "Os seus dados pessoais serão processados por empregados da Caldovento S.P.A. que atuarão como encarregados  do tratamento, além a terceiros encarregados do desenvolvimento e prestação dos serviços descritos acima que atuará como responsável externo pelo tratamento; com ou sem a ajuda de ferramentas eletrónicas, de impressão, de tecnologias da informação ou outras ferramentas remotas e, em qualquer caso, com finalidades estreitamente relacionadas com os propósitos indicados anteriormente.\n" +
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
            "-\tCALDOVENTO SPA, Via Esempio, 1, 00000 Cittadina (XX), Italia;\n" +
            "\n" +
            "-\t privacy@caldovento.example ;\n" +
            "\n" +
            "O Diretor de Proteção de Dados (\"DPO\") nomeado pelo Controlador de Dados nos termos dos artigos 37 e segs. O GDPR é o Dr. Luca Bianchi.\n" +
            "\n" +
            "Você pode entrar em contato com o Data Protection Officer (\"DPO\") enviando um e-mail para o endereço: dpo@caldovento.example\n" +
            "\n" +
            "O Utilizador tem de clicar para indicar que leu o aviso e dá o seu consentimento.   \n";

    public static final String SAbe = "Conditions d’Utilisation\n" +
            "\n" +
            "Les présents Termes et Conditions (ci-après les « Conditions d’Utilisation ») constituent un accord juridiquement contraignant entre l’utilisateur (ci-après l’« Utilisateur ») et Exemplia S.p.A., société dont le siège social est Via Esempio n.1, Italia, Città (XX), (ci-après « Exemplia »), et représentent l’intégralité de l’entente contraignante entre l’Utilisateur et Exemplia dès lors que l’Utilisateur clique sur l’icône « j’accepte ».\n" +
            "\n" +
            "Les présentes Conditions d’Utilisation annulent et remplacent tou(te)s autres clauses, termes et conditions exprimés par l’Utilisateur, les droits des parties étant par conséquent exclusivement soumis aux clauses, termes et conditions prévus aux présentes.\n" +
            "\n" +
            "En utilisant le logiciel, l’Utilisateur accepte d’être tenu aux termes et conditions exposés dans les présentes Conditions d’Utilisation.\n" +
            "\n" +
            "Si l’Utilisateur n’accepte pas les présentes Conditions d’Utilisation, il ne fera en aucune façon usage du logiciel.\n" +
            "\n" +
            "Résiliation pour raisons de commodité\n" +
            "\n" +
            "Chacune des parties sera en droit de se retirer des Conditions d’Utilisation à tout moment moyennant un préavis d’au moins 30 jours calendaires. En cas de retrait de l’une ou l’autre des Parties, l’Utilisateur doit cesser l’utilisation du Logiciel.\n" +
            "\n" +
            "Utilisation du Logiciel\n" +
            "\n" +
            "Sans préjudice des termes et conditions exprimés dans les présentes Conditions d’Utilisation, Exemplia concède à l’Utilisateur une licence d’utilisation gratuite permanente du Logiciel sur les dispositifs dotés de systèmes d’exploitation adaptés, tels qu’indiqués par Exemplia, aux fins du suivi et du contrôle à distance de l’appareil Exemplia de l’Utilisateur depuis le monde entier (sous réserve de disponibilité).\n" +
            "\n" +
            "Les présentes Conditions d’Utilisation n’octroient aucun droit d’utilisation autre que ceux susmentionnés.\n" +
            "\n" +
            "La redistribution, la vente, la location, la location-vente et l’exportation du Logiciel notamment, sous quelque forme que ce soit, en l’absence d’autorisation écrite de la part d’Exemplia, sont expressément interdites.\n" +
            "\n" +
            "Sauf autorisation expresse prévue aux présentes Conditions d’Utilisation, l’Utilisateur ne peut ni réaliser, ni permettre à un tiers de réaliser, une quelconque copie, reproduction, modification, transmission ou distribution de tout ou partie du Logiciel, si ce n’est au titre de toutes dispositions légales obligatoires.\n" +
            "\n" +
            "L’Utilisateur s’engage à ne fournir aucune information illicite concernant le Logiciel.\n" +
            "\n" +
            "Si le Logiciel est téléchargé, installé et/ou utilisé par l’Utilisateur en tant qu’application Apple, à tout moment, l’Utilisateur accepte de respecter les termes et conditions d’Apple alors applicables, disponibles à l’adresse http://www.apple.com/legal/terms, et/ou tous termes et conditions de tiers applicables dans le cadre de l’utilisation du Logiciel.   Si le Logiciel est téléchargé, installé et/ou utilisé par l’Utilisateur en tant qu’application\n" +
            "\n" +
            "Google Play, à tout moment, l’Utilisateur accepte de respecter les termes et conditions de  Google  Play  alors  applicables,  disponibles  à  l’adresse http://www.google.com/mobile/android/market-tos.html, et/ou tous termes et conditions de tiers applicables dans le cadre de l’utilisation du Logiciel.\n" +
            "\n" +
            "Le Logiciel doit être téléchargé, installé et utilisé par l’Utilisateur, à ses propres frais, sur le dispositif de l’Utilisateur conformément aux présentes Conditions d’Utilisation.\n" +
            "\n" +
            "Par l’intermédiaire dudit Logiciel, Exemplia peut distribuer des contenus publicitaires pour son propre compte ou pour le compte de tiers.\n" +
            "\n" +
            "Création de compte\n" +
            "\n" +
            "Certaines fonctionnalités du Logiciel peuvent nécessiter la création d’un compte par l’Utilisateur.\n" +
            "\n" +
            "Toute utilisation du Logiciel sera considérée par Exemplia comme étant une utilisation par un Utilisateur ayant créé un compte.\n" +
            "\n" +
            "Exemplia n’est pas responsable des éventuels préjudices causés par l’utilisation abusive ou incorrecte de comptes par des tiers résultant d’une gestion inappropriée de son\n" +
            "\n" +
            "compte par l’Utilisateur.\n" +
            "\n" +
            "Les noms d’utilisateur et mots de passe constituent des informations importantes à considérer comme strictement confidentielles.\n" +
            "\n" +
            "Les mots de passe doivent être déterminés de façon confidentielle.\n" +
            "\n" +
            "L’utilisation de noms, dates de naissance, numéros de téléphone et autres informations clairement liées à l’utilisateur en tant que mots de passe est déconseillée.\n" +
            "\n" +
            "Sauf disposition légale contraire, les mots de passe ne peuvent être révélés à autrui et l’Utilisateur doit prendre toutes précautions raisonnables pour empêcher le vol de son mot de passe.\n" +
            "\n" +
            "Les Utilisateurs assument les conséquences de tout vol de leurs mots de passe.\n" +
            "\n" +
            "Toutes actions réalisées au moyen du nom d'utilisateur et du mot de passe de l’Utilisateur seront imputées à l’Utilisateur, et l’Utilisateur en assumera toutes les conséquences et responsabilités, y compris les frais de service Internet.\n" +
            "\n" +
            "Droit d’auteur\n" +
            "\n" +
            "Tous les droits de propriété intellectuelle relatifs au Logiciel sont la propriété d’Exemplia et l’Utilisateur reconnaît n’acquérir aucun titre sur lesdits droits de propriété intellectuelle, sauf stipulation expresse aux présentes Conditions d’Utilisation.   Marques / noms commerciaux\n" +
            "\n" +
            "L’ensemble des marques et noms commerciaux figurant sur le Logiciel (le cas échéant) appartenant à Exemplia, actuellement ou à l’avenir, sont la propriété exclusive d’Exemplia ou de ses filiales, ou leur sont concédés sous licence.\n" +
            "\n" +
            "L’utilisation du Logiciel par l’Utilisateur ne doit pas être interprétée, que ce soit de façon explicite ou implicite, comme octroyant une quelconque licence ou un quelconque droit d’utilisation des marques ou noms commerciaux figurant sur le Logiciel (le cas échéant). Exclusion de garantie\n" +
            "\n" +
            "Exemplia a élaboré le contenu du Logiciel (y compris ses traductions) au mieux de ses compétences actuelles.\n" +
            "\n" +
            "Toutefois, le Logiciel et son contenu ont été rédigés à titre indicatif uniquement et ne constituent pas une offre contraignante de la part d’Exemplia.\n" +
            "\n" +
            "Exemplia n’émet aucune garantie quant à l’absence d’erreurs dans le Logiciel.\n" +
            "\n" +
            "Ledit Logiciel et son contenu sont fournis « en l’état », sans aucune garantie, explicite ou implicite, notamment, mais non limitativement, sans garantie de titre ou de nonviolation des droits de tiers, ou garantie implicite de qualité marchande ou d’adéquation à un usage spécifique.\n" +
            "\n" +
            "Aucune garantie n’est émise quant à la complétude, la précision et la fiabilité du Logiciel,\n" +
            "\n" +
            "de son contenu ou des produits et services y présentés.\n" +
            "\n" +
            "Le Logiciel fait l’objet de limites intrinsèques, notamment, mais non limitativement, des éventuels défauts de conception et bogues de programmation.\n" +
            "\n" +
            "Le risque relatif à la qualité et à l’exécution du Logiciel est exclusivement supporté par l’Utilisateur et il sera de la seule responsabilité de l’Utilisateur de déterminer si le Logiciel exécute les opérations qu’il requiert avant toute utilisation du Logiciel à quelque fin que ce soit (autre que la réalisation de tests).   Limitation de responsabilité\n" +
            "\n" +
            "En utilisant le Logiciel, l’Utilisateur consent à ce que ladite utilisation soit à ses propres risques.\n" +
            "\n" +
            "L’Utilisateur s’engage à n’émettre aucune réclamation, en aucune circonstance, à l’encontre d’Exemplia ou de ses filiales, en qualité d’employé, de sous-traitant, d’agent, de représentant, de consultant, d’installateur, ou en toute autre qualité, en cas de pertes, dommages, préjudices corporels, frais, cessation de travail, perte d’informations commerciales, cessation d’activité, défaillance ou dysfonctionnement d’ordinateur, susceptibles d’être subis par l’Utilisateur ou toutes autres parties pour quelque raison que ce soit, indépendamment de leur origine, dans le cadre de l’utilisation du Logiciel et de son contenu, et ce même si Exemplia avait, ou aurait dû avoir, connaissance desdits préjudices potentiels.\n" +
            "\n" +
            "Dans la mesure maximale permise par le droit applicable, Exemplia n’est pas responsable des dommages-intérêts, coûts, frais et/ou pertes directs, indirects, moraux, financiers, accessoires, punitifs et/ou consécutifs résultant de l’utilisation du Logiciel, ou de l’incapacité à utiliser ce dernier, et/ou de l’interprétation de son contenu.\n" +
            "\n" +
            "Exemplia n’est notamment pas responsable en cas d’indisponibilité du service en raison du crédit négatif ou insuffisant du dispositif mobile.\n" +
            "\n" +
            "Exonération de responsabilité\n" +
            "\n" +
            "L’Utilisateur s’engage à exonérer Exemplia et ses filiales de toute responsabilité et de les tenir indemnes de toute demande de dédommagement résultant de pertes, dommages, préjudices corporels, frais, cessation de travail, perte d’informations commerciales, cessation d’activité, ou défaillance ou dysfonctionnement d’ordinateur subis par l’Utilisateur ou toutes autres parties dans le cadre d’actions ou de manquements de la part d’Exemplia ou de ses filiales, qu’ils soient ou non imputables à un comportement négligent, dus à l’utilisation du Logiciel par l’Utilisateur, à l’incapacité de ce dernier à utiliser le Logiciel ou à toute autre cause en lien avec le Logiciel.\n" +
            "\n" +
            "Produits tiers\n" +
            "\n" +
            "Exemplia peut offrir aux Utilisateurs la possibilité de connecter le Logiciel à un ou plusieurs produits/services tiers sans qu’Exemplia n’ait un quelconque contrôle sur lesdits produits/services tiers.\n" +
            "\n" +
            "L’utilisation de produits/services tiers par l’Utilisateur est régie par les termes et conditions et la politique de protection de la vie privée dudit tiers, étant entendu toutefois que la responsabilité de leur compréhension et de leur acceptation, ainsi que de l’utilisation de chaque produit/service tiers sera exclusivement supportée par l’Utilisateur. Avant de connecter le Logiciel à un ou plusieurs produits/services tiers, l’Utilisateur s’engage à effectuer toute procédure qu’Exemplia est susceptible de lui indiquer ; à défaut, il ne sera pas possible d’utiliser le produit/service tiers.\n" +
            "\n" +
            "Toute décision relative à l’utilisation de produits/services tiers sera entièrement supportée par l’Utilisateur, lequel pourra décider à tout moment d’activer ou désactiver le produit, assumant ainsi toute responsabilité.\n" +
            "\n" +
            "L’Utilisateur reconnaît que, pour utiliser des produits/services tiers, il peut être nécessaire de partager des informations et/ou données à caractère personnel avec des tiers. Dans ce cas, le tiers deviendra responsable du traitement et les données à caractère personnel seront traitées conformément à la politique de protection de la vie privée du tiers.\n" +
            "\n" +
            "Exemplia décline toute responsabilité et n’offre aucune garantie concernant le fonctionnement, la sécurité et l’utilisation des produits/services tiers : aucune réclamation ne peut donc être formulée à l’encontre d’Exemplia pour quelque motif que ce soit et toute réclamation relative à des produits/services tiers doit être formulée directement par l’Utilisateur à l’encontre du tiers.\n" +
            "\n" +
            "Modifications\n" +
            "\n" +
            "Exemplia se réserve le droit d’éditer ponctuellement, à son entière discrétion et sans préavis, de nouvelles versions du Logiciel (comprenant notamment des modifications des fonctionnalités ou de l’interface) à des fins de remplacement de précédentes versions du Logiciel et de mise à jour du contenu de ce dernier.\n" +
            "\n" +
            "Exemplia est en droit de modifier ponctuellement les présentes Conditions d’Utilisation, à son entière discrétion, moyennant un préavis d’au moins 5 (cinq) jours calendaires.\n" +
            "\n" +
            "Le cas échéant, si l’Utilisateur ne se retire pas dans un délai de 3 (trois) jours calendaires, au moyen d’une communication écrite adressée à Exemplia, la modification sera réputée acceptée.\n" +
            "\n" +
            "L’Utilisateur est tenu de se tenir informé des Conditions d’Utilisation en vigueur au moment d’accéder au Logiciel, ou de l’utiliser.\n" +
            "\n" +
            "Protection des données\n" +
            "\n" +
            "Avant que le Logiciel ne puisse être utilisé, l’adresse IP du produit Exemplia est automatiquement collectée afin de permettre la communication entre le serveur et le produit lui-même.\n" +
            "\n" +
            "Exemplia collecte des données à caractère personnel uniquement dans le cas où\n" +
            "\n" +
            "l’Utilisateur accepte de télécharger et d’utiliser le Logiciel, montrant ainsi de l’intérêt pour\n" +
            "\n" +
            "son contenu.\n" +
            "\n" +
            "L’utilisateur est invité à consulter la section correspondante sur le site Internet afin de prendre connaissance de notre politique de confidentialité en application du Règlement (UE) n° 679/2016 et de toutes dispositions légales applicables en la matière.\n" +
            "\n" +
            "Divers  Les stipulations des présentes Conditions d’Utilisation s’appliqueront aux, et seront contraignantes pour les successeurs légaux, administrateurs et représentants légaux de l’Utilisateur et les ayants droit autorisés.\n" +
            "\n" +
            "Sauf stipulation contraire, si l’une des clauses des présentes Conditions d’Utilisation est juridiquement nulle ou non avenue, le fait que ladite clause soit nulle ou non avenue n’entraînera pas la nullité des autres clauses, et l’ensemble des clauses non considérées comme étant nulles ou non avenues demeureront pleinement applicables.\n" +
            "\n" +
            "La validité et l’interprétation des présentes Conditions d’Utilisation sont soumises au droit français, et, sous réserve de conformité au droit local, tout litige en découlant sera soumis à la compétence exclusive du Tribunal de Bobigny.\n" +
            "\n" +
            "Coordonnées\n" +
            "\n" +
            "Pour de plus amples informations, ou pour toutes questions, Exemplia peut être contactée à l’adresse électronique suivante info@exemplia.example.\n" +
            "\n" ;


    /** English text of the terms of use. */
    public static final String SAen = "Terms of Use\n" +
        "\n" +
        "These\u0020Terms\u0020and\u0020Conditions\u0020(“Terms\u0020of\u0020Use”)\u0020constitute\u0020a\u0020legally\u0020binding\u0020agreement\u0020between\u0020the\u0020user\u0020(“User”)\u0020and\u0020Calora\u0020Heating\u0020S.p.A.,\u0020a\u0020company\u0020with\u0020registered\u0020office\u0020in\u0020Sampletown\u0020(XX),\u0020Italy\u0020at\u0020Via\u0020Esempio\u00201\u0020(“Calora”),\u0020and\u0020represent\u0020the\u0020full\u0020and\u0020binding\u0020agreement\u0020between\u0020the\u0020User\u0020and\u0020Calora\u0020when\u0020the\u0020User\u0020clicks\u0020on\u0020the\u0020\"I\u0020accept\"\u0020icon.\n" +
        "\n" +
        "These\u0020Terms\u0020of\u0020Use\u0020void\u0020and\u0020supersede\u0020any\u0020other\u0020clauses,\u0020terms\u0020and\u0020conditions\u0020expressed\u0020by\u0020the\u0020User,\u0020and\u0020the\u0020rights\u0020of\u0020the\u0020parties\u0020are\u0020therefore\u0020subject\u0020solely\u0020to\u0020the\u0020clauses,\u0020terms\u0020and\u0020conditions\u0020contemplated\u0020herein.\n" +
        "\n" +
        "By\u0020using\u0020the\u0020software,\u0020the\u0020User\u0020agrees\u0020to\u0020be\u0020bound\u0020by\u0020the\u0020terms\u0020and\u0020conditions\u0020laid\u0020down\u0020in\u0020these\u0020Terms\u0020of\u0020Use.\n" +
        "\n" +
        "If\u0020the\u0020User\u0020does\u0020not\u0020accept\u0020these\u0020Terms\u0020of\u0020Use,\u0020he\u0020or\u0020she\u0020will\u0020not\u0020make\u0020any\u0020use\u0020of\u0020the\u0020software\u0020whatsoever.\n" +
        "\n" +
        "Termination\u0020for\u0020convenience\n" +
        "\n" +
        "Either\u0020party\u0020shall\u0020be\u0020entitled\u0020to\u0020withdraw\u0020from\u0020the\u0020Terms\u0020of\u0020Use\u0020at\u0020any\u0020time\u0020upon\u0020giving\u0020at\u0020least\u002030\u0020calendar\u0020days'\u0020notice.\u0020In\u0020case\u0020of\u0020withdrawal\u0020of\u0020one\u0020of\u0020the\u0020Parties,\u0020the\u0020User\u0020must\u0020discontinue\u0020the\u0020use\u0020of\u0020the\u0020Software.\n" +
        "\n" +
        "Use\u0020of\u0020the\u0020Software\u0020\u0020Without\u0020prejudice\u0020to\u0020the\u0020terms\u0020and\u0020conditions\u0020expressed\u0020in\u0020these\n" +
        "\n" +
        "Terms\u0020of\u0020Use,\u0020Calora\u0020grants\u0020the\u0020User\u0020a\u0020permanent\u0020free\u0020license\u0020for\u0020the\u0020use\u0020of\u0020the\u0020Software\n" +
        "\n" +
        "on\u0020devices\u0020with\u0020suitable\u0020operating\u0020systems,\u0020as\u0020indicated\u0020by\u0020Calora,\u0020for\u0020the\u0020purpose\n" +
        "\n" +
        "of\u0020remotely\u0020monitoring\u0020and\u0020controlling\u0020the\u0020User's\u0020Calora\u0020device\u0020from\u0020anywhere\u0020in\u0020the\n" +
        "\n" +
        "world\u0020(where\u0020available).\n" +
        "\n" +
        "These\u0020Terms\u0020of\u0020Use\u0020do\u0020not\u0020grant\u0020any\u0020rights\u0020of\u0020use\u0020beyond\u0020those\u0020indicated\u0020above.\n" +
        "\n" +
        "In\u0020particular,\u0020the\u0020redistribution,\u0020sale,\u0020lease,\u0020rental\u0020and\u0020exportation\u0020of\u0020the\u0020Software\u0020in\u0020any\u0020form\u0020in\u0020the\u0020absence\u0020of\u0020written\u0020authorization\u0020from\u0020Calora\u0020are\u0020expressly\u0020prohibited.\n" +
        "\n" +
        "Except\u0020where\u0020expressly\u0020authorized\u0020under\u0020these\u0020Terms\u0020of\u0020Use,\u0020the\u0020User\u0020may\u0020not\u0020copy,\u0020reproduce,\u0020modify,\u0020transmit\u0020or\u0020distribute\u0020the\u0020Software\u0020or\u0020a\u0020part\u0020of\u0020the\u0020Software\u0020or\u0020facilitate\u0020the\u0020performance\u0020of\u0020such\u0020actions\u0020by\u0020third\u0020parties\u0020except\u0020for\u0020anything\u0020provided\u0020for\u0020by\u0020mandatory\u0020legal\u0020provisions.\n" +
        "\n" +
        "The\u0020User\u0020agrees\u0020not\u0020to\u0020provide\u0020illegal\u0020information\u0020about\u0020the\u0020Software.\n" +
        "\n" +
        "If\u0020the\u0020Software\u0020is\u0020downloaded,\u0020installed\u0020and/or\u0020used\u0020by\u0020the\u0020User\u0020as\u0020an\u0020Apple\u0020application,\u0020at\u0020any\u0020time,\u0020the\u0020User\u0020agrees\u0020to\u0020abide\u0020by\u0020Apple's\u0020terms\u0020and\u0020conditions\u0020as\u0020applicable\u0020at\u0020the\u0020time\u0020and\u0020available\u0020from\u0020the\u0020page\u0020http://www.apple.com/legal/terms\u0020and/or\u0020any\u0020terms\u0020and\u0020conditions\u0020of\u0020third\u0020parties\u0020applicable\u0020with\u0020respect\u0020to\u0020the\u0020use\u0020of\u0020the\u0020Software.\n" +
        "\n" +
        "If\u0020the\u0020Software\u0020is\u0020downloaded,\u0020installed\u0020and/or\u0020used\u0020by\u0020the\u0020User\u0020as\u0020a\u0020Google\u0020Play\n" +
        "\n" +
        "Store\u0020application,\u0020at\u0020any\u0020time,\u0020the\u0020User\u0020agrees\u0020to\u0020abide\u0020by\u0020the\u0020terms\u0020and\u0020conditions\u0020of\n" +
        "\n" +
        "Google\u0020Play\u0020Store\u0020applicable\u0020at\u0020the\u0020time\u0020and\u0020available\u0020from\u0020the\u0020page\u0020http://www.google.com/mobile/android/market-tos.html\u0020and/or\u0020any\u0020terms\u0020and\u0020conditions\u0020of\u0020third\u0020parties\u0020applicable\u0020with\u0020respect\u0020to\u0020the\u0020use\u0020of\u0020the\u0020Software.\n" +
        "\n" +
        "The\u0020Software\u0020must\u0020be\u0020downloaded,\u0020installed\u0020and\u0020used\u0020by\u0020the\u0020User\u0020at\u0020the\u0020User's\u0020expense\u0020on\u0020the\u0020User's\u0020device\u0020in\u0020accordance\u0020with\u0020these\u0020Terms\u0020of\u0020Use.\n" +
        "\n" +
        "Through\u0020this\u0020Software,\u0020Calora\u0020may\u0020distribute\u0020advertising\u0020material\u0020in\u0020its\u0020own\u0020name\u0020or\u0020in\u0020the\u0020name\u0020of\u0020third\u0020parties.\n" +
        "\n" +
        "Account\u0020registration\n" +
        "\n" +
        "Some\u0020features\u0020of\u0020the\u0020Software\u0020may\u0020require\u0020the\u0020User\u0020to\u0020register\u0020an\u0020account.\n" +
        "\n" +
        "Any\u0020use\u0020of\u0020the\u0020Software\u0020will\u0020be\u0020considered\u0020by\u0020Calora\u0020as\u0020use\u0020by\u0020a\u0020User\u0020who\u0020has\u0020registered\u0020an\u0020account.\n" +
        "\n" +
        "Calora\u0020is\u0020not\u0020liable\u0020for\u0020any\u0020damages\u0020resulting\u0020from\u0020abuse\u0020or\u0020improper\u0020use\u0020of\u0020registered\u0020accounts\u0020by\u0020third\u0020parties\u0020following\u0020inappropriate\u0020management\u0020by\u0020the\u0020User\u0020of\u0020his\u0020or\u0020her\u0020registered\u0020account.\n" +
        "\n" +
        "Usernames\u0020and\u0020passwords\u0020are\u0020important\u0020information\u0020to\u0020be\u0020considered\u0020as\u0020strictly\u0020confidential.\n" +
        "\n" +
        "Passwords\u0020must\u0020be\u0020chosen\u0020on\u0020a\u0020confidential\u0020basis.\n" +
        "\n" +
        "Use\u0020of\u0020names,\u0020dates\u0020of\u0020birth,\u0020telephone\u0020numbers\u0020and\u0020any\u0020other\u0020information\u0020clearly\u0020connected\u0020with\u0020the\u0020user\u0020as\u0020passwords\u0020is\u0020discouraged.\n" +
        "\n" +
        "Except\u0020as\u0020provided\u0020for\u0020by\u0020Law,\u0020passwords\u0020may\u0020not\u0020be\u0020revealed\u0020to\u0020others\u0020and\u0020the\u0020User\u0020must\u0020take\u0020all\u0020due\u0020precautions\u0020to\u0020prevent\u0020his\u0020or\u0020her\u0020password\u0020from\u0020being\u0020stolen.\n" +
        "\n" +
        "Users\u0020accept\u0020the\u0020consequences\u0020if\u0020their\u0020passwords\u0020are\u0020stolen.\n" +
        "\n" +
        "Any\u0020actions\u0020taken\u0020using\u0020the\u0020User's\u0020username\u0020and\u0020password\u0020will\u0020be\u0020attributed\u0020to\u0020the\u0020User,\u0020and\u0020the\u0020User\u0020will\u0020assume\u0020all\u0020consequences\u0020and\u0020liability,\u0020including\u0020the\u0020costs\u0020of\u0020Internet\u0020service.\n" +
        "\n" +
        "Copyright\n" +
        "\n" +
        "Calora\u0020is\u0020the\u0020owner\u0020of\u0020all\u0020intellectual\u0020property\u0020rights\u0020relating\u0020to\u0020the\u0020Software\u0020and\u0020the\u0020User\u0020agrees\u0020that\u0020he\u0020or\u0020she\u0020does\u0020not\u0020acquire\u0020any\u0020title\u0020to\u0020such\u0020intellectual\u0020property\u0020rights,\u0020except\u0020as\u0020expressly\u0020provided\u0020in\u0020these\u0020Terms\u0020of\u0020Use.\n" +
        "\n" +
        "Trade\u0020names/brands\n" +
        "\n" +
        "All\u0020trade\u0020names\u0020and\u0020brands\u0020displayed\u0020by\u0020the\u0020Software\u0020(where\u0020present)\u0020belonging\u0020to\u0020Calora,\u0020now\u0020and\u0020in\u0020the\u0020future,\u0020are\u0020and\u0020will\u0020be\u0020the\u0020exclusive\u0020property\u0020of,\u0020or\u0020licensed\u0020to,\u0020Calora\u0020or\u0020its\u0020subsidiaries.\n" +
        "\n" +
        "The\u0020use\u0020of\u0020the\u0020Software\u0020by\u0020the\u0020User\u0020must\u0020not\u0020be\u0020interpreted,\u0020expressly\u0020or\u0020implicitly,\u0020as\u0020granting\u0020any\u0020license\u0020or\u0020right\u0020to\u0020use\u0020the\u0020trade\u0020names\u0020or\u0020trademarks\u0020displayed\u0020by\u0020the\u0020Software\u0020(where\u0020present).\n" +
        "\n" +
        "Exclusion\u0020of\u0020warranty\n" +
        "\n" +
        "Calora\u0020has\u0020prepared\u0020the\u0020content\u0020of\u0020the\u0020Software\u0020(including\u0020the\u0020translations\u0020thereof)\u0020to\u0020the\u0020best\u0020of\u0020its\u0020current\u0020abilities.\n" +
        "\n" +
        "However,\u0020the\u0020Software\u0020and\u0020its\u0020contents\u0020have\u0020been\u0020wrote\u0020off\u0020solely\u0020for\u0020informational\u0020purposes\u0020and\u0020do\u0020not\u0020represent\u0020a\u0020binding\u0020offer\u0020by\u0020Calora.\n" +
        "\n" +
        "Calora\u0020does\u0020not\u0020provide\u0020any\u0020warranty\u0020that\u0020the\u0020Software\u0020will\u0020be\u0020free\u0020of\u0020errors.\n" +
        "\n" +
        "This\u0020Software\u0020and\u0020its\u0020contents\u0020are\u0020provided\u0020\"as\u0020is,\"\u0020without\u0020any\u0020warranty,\u0020express\u0020or\u0020implied,\u0020including,\u0020without\u0020limitation,\u0020a\u0020warranty\u0020of\u0020title\u0020or\u0020non-infringement\u0020of\u0020the\u0020rights\u0020of\u0020third\u0020parties,\u0020or\u0020implied\u0020warranties\u0020of\u0020marketability\u0020or\u0020fitness\u0020for\u0020a\u0020particular\u0020purpose.\n" +
        "\n" +
        "No\u0020warranty\u0020is\u0020provided\u0020as\u0020to\u0020the\u0020completeness,\u0020accuracy,\u0020reliability\u0020of\u0020the\u0020Software,\u0020the\u0020content\u0020of\u0020the\u0020Software\u0020or\u0020the\u0020products\u0020and\u0020services\u0020presented\u0020therein.\n" +
        "\n" +
        "The\u0020Software\u0020provides\u0020intrinsic\u0020limitations,\u0020including,\u0020without\u0020limitation,\u0020possible\u0020design\u0020defects\u0020and\u0020programming\u0020bugs.\n" +
        "\n" +
        "The\u0020risk\u0020relating\u0020to\u0020the\u0020Software's\u0020quality\u0020and\u0020performance\u0020is\u0020borne\u0020solely\u0020by\u0020the\n" +
        "\n" +
        "User\u0020and\u0020it\u0020will\u0020be\u0020solely\u0020liability\u0020of\u0020the\u0020User\u0020to\u0020determine\u0020that\u0020it\u0020performs\u0020the\u0020operations\n" +
        "\n" +
        "required\u0020by\u0020the\u0020User\u0020before\u0020using\u0020the\u0020Software\u0020for\u0020any\u0020purpose\u0020(other\u0020than\u0020testing).\n" +
        "\n" +
        "Limitation\u0020of\u0020liability\n" +
        "\n" +
        "By\u0020making\u0020use\u0020of\u0020the\u0020Software,\u0020the\u0020User\u0020accepts\u0020that\u0020such\u0020use\u0020is\u0020at\u0020its\u0020sole\u0020risk.\n" +
        "\n" +
        "The\u0020User\u0020agrees\u0020not\u0020to\u0020make\u0020any\u0020claims,\u0020in\u0020any\u0020circumstances,\u0020against\u0020Calora\u0020or\u0020its\u0020subsidiaries,\u0020as\u0020employee,\u0020sub-contractor,\u0020agent,\u0020representative,\u0020consultant,\u0020installer,\u0020or\u0020in\u0020any\u0020other\u0020capacity,\u0020with\u0020respect\u0020to\u0020losses,\u0020damages,\u0020injuries,\u0020expenses,\u0020suspension\u0020of\u0020work,\u0020loss\u0020of\u0020commercial\u0020information,\u0020suspension\u0020of\u0020activity,\u0020failure\u0020or\u0020malfunction\u0020of\u0020PCs,\u0020that\u0020the\u0020User\u0020or\u0020other\u0020parties\u0020may\u0020suffer\u0020for\u0020any\u0020reason,\u0020regardless\u0020of\u0020their\u0020origin\u0020with\u0020respect\u0020to\u0020the\u0020use\u0020of\u0020the\u0020Software\u0020and\u0020the\u0020contents\u0020of\u0020the\u0020Software,\u0020even\u0020if\u0020Calora\u0020was\u0020aware,\u0020or\u0020ought\u0020to\u0020have\u0020been\u0020aware,\u0020of\u0020such\u0020potential\u0020loss.\n" +
        "\n" +
        "To\u0020the\u0020maximum\u0020extent\u0020permitted\u0020by\u0020applicable\u0020law,\u0020Calora\u0020is\u0020not\u0020liable\u0020for\u0020direct,\u0020indirect,\u0020moral,\u0020financial,\u0020incidental,\u0020punitive\u0020and/or\u0020consequential\u0020damages,\u0020costs,\u0020expenses\u0020and/or\u0020losses\u0020deriving\u0020from\u0020the\u0020use\u0020of,\u0020or\u0020inability\u0020to\u0020use,\u0020the\u0020Software\u0020and/or\u0020the\u0020interpretation\u0020of\u0020its\u0020content.\n" +
        "\n" +
        "In\u0020particular,\u0020Calora\u0020is\u0020not\u0020liable\u0020if\u0020the\u0020service\u0020is\u0020not\u0020available\u0020because\u0020the\u0020mobile\u0020device\u0020has\u0020negative\u0020or\u0020insufficient\u0020credit.\n" +
        "\n" +
        "Hold\u0020harmless\n" +
        "\n" +
        "The\u0020User\u0020agrees\u0020to\u0020hold\u0020Calora\u0020and\u0020its\u0020subsidiaries\u0020harmless\u0020and\u0020indemnified\u0020from\u0020any\u0020claims\u0020for\u0020compensation\u0020as\u0020a\u0020result\u0020of\u0020losses,\u0020damages,\u0020injuries,\u0020expenses,\u0020suspension\u0020of\u0020work,\u0020loss\u0020of\u0020commercial\u0020information,\u0020suspension\u0020of\u0020activity,\u0020or\u0020failure\u0020or\u0020malfunction\u0020of\u0020PCs\u0020suffered\u0020by\u0020the\u0020User\u0020or\u0020other\u0020parties\u0020in\u0020respect\u0020of\u0020actions\u0020or\u0020omissions\u0020by\u0020Calora\u0020or\u0020its\u0020subsidiaries,\u0020regardless\u0020of\u0020whether\u0020they\u0020are\u0020attributable\u0020to\u0020negligent\u0020conduct,\u0020caused\u0020by\u0020the\u0020use\u0020of\u0020the\u0020Software\u0020by\u0020the\u0020User,\u0020the\u0020inability\u0020of\u0020the\u0020User\u0020to\u0020use\u0020the\u0020Software\u0020or\u0020any\u0020other\u0020cause\u0020otherwise\u0020related\u0020to\u0020the\u0020Software.\n" +
        "\n" +
        "Third-party\u0020products\n" +
        "\n" +
        "Calora\u0020may\u0020provide\u0020Users\u0020with\u0020the\u0020possibility\u0020to\u0020link\u0020the\u0020Software\u0020to\u0020one\u0020or\u0020more\u0020thirdparty\u0020products/services\u0020without\u0020Calora\u0020having\u0020any\u0020control\u0020over\u0020such\u0020third-party\u0020products/services.\n" +
        "\n" +
        "The\u0020use\u0020of\u0020third-party\u0020products/services\u0020by\u0020the\u0020User\u0020is\u0020governed\u0020by\u0020the\u0020terms\u0020&\u0020conditions\u0020and\u0020privacy\u0020policy\u0020of\u0020such\u0020third\u0020party,\u0020notwithstanding\u0020that\u0020any\u0020responsibility\u0020for\u0020their\u0020understanding\u0020and\u0020acceptance\u0020as\u0020well\u0020as\u0020for\u0020the\u0020use\u0020of\u0020each\u0020third-party\u0020product/service\u0020shall\u0020be\u0020borne\u0020exclusively\u0020by\u0020the\u0020User.\n" +
        "\n" +
        "Before\u0020connecting\u0020the\u0020Software\u0020to\u0020one\u0020or\u0020more\u0020third-party\u0020products/services,\u0020the\u0020User\u0020agrees\u0020to\u0020carry\u0020out\u0020any\u0020procedure\u0020that\u0020Calora\u0020may\u0020request;\u0020otherwise,\u0020it\u0020will\u0020not\u0020be\u0020possible\u0020to\u0020use\u0020the\u0020third-party\u0020product/service.\n" +
        "\n" +
        "Any\u0020decision\u0020regarding\u0020the\u0020use\u0020of\u0020third-party\u0020products/services\u0020shall\u0020be\u0020entirely\u0020borne\u0020by\u0020the\u0020User,\u0020who\u0020may\u0020decide\u0020at\u0020any\u0020time\u0020to\u0020enable\u0020and\u0020disable\u0020the\u0020product,\u0020thereby\u0020accepting\u0020any\u0020and\u0020all\u0020responsibility.\n" +
        "\n" +
        "The\u0020User\u0020agrees\u0020that\u0020in\u0020order\u0020to\u0020use\u0020third-party\u0020products/services,\u0020it\u0020may\u0020be\u0020necessary\u0020to\u0020share\u0020personal\u0020information\u0020and/or\u0020data\u0020with\u0020third\u0020parties.\u0020In\u0020this\u0020case,\u0020the\u0020third\u0020party\u0020will\u0020become\u0020data\u0020controller\u0020and\u0020the\u0020personal\u0020data\u0020will\u0020be\u0020processed\u0020according\u0020to\u0020the\u0020third-party\u0020privacy\u0020policy.\n" +
        "\n" +
        "Calora\u0020accepts\u0020no\u0020responsibility\u0020for\u0020nor\u0020offers\u0020any\u0020guarantee\u0020with\u0020regard\u0020to\u0020third-party\u0020products/services\u0020in\u0020relation\u0020to\u0020their\u0020functionality,\u0020safety\u0020and\u0020use:\u0020no\u0020claim\u0020may\u0020therefore\u0020be\u0020made\u0020against\u0020Calora\u0020for\u0020any\u0020reason\u0020whatsoever\u0020and\u0020any\u0020claim\u0020relating\u0020to\u0020third-party\u0020products/services\u0020must\u0020be\u0020made\u0020by\u0020the\u0020User\u0020directly\u0020against\u0020the\u0020third\u0020party.\n" +
        "\n" +
        "Modifications\n" +
        "\n" +
        "Calora\u0020reserves\u0020the\u0020right\u0020to\u0020release,\u0020from\u0020time\u0020to\u0020time,\u0020at\u0020its\u0020discretion\u0020and\u0020without\u0020notice,\u0020new\u0020versions\u0020of\u0020the\u0020Software\u0020(including\u0020modifications\u0020of\u0020features\u0020or\u0020the\u0020interface)\u0020so\u0020as\u0020to\u0020replace\u0020previously\u0020released\u0020versions\u0020of\u0020the\u0020Software\u0020or\u0020update\u0020the\u0020content\u0020of\u0020the\u0020Software.\n" +
        "\n" +
        "Calora\u0020is\u0020entitled\u0020to\u0020modify\u0020these\u0020Terms\u0020of\u0020Use,\u0020at\u0020its\u0020own\u0020discretion\u0020with\u0020at\u0020least\u00205\u0020(five)\u0020calendar\u0020days'\u0020notice,\u0020from\u0020time\u0020to\u0020time.\n" +
        "\n" +
        "In\u0020such\u0020a\u0020case,\u0020if\u0020the\u0020User\u0020does\u0020not\u0020withdraw\u0020within\u00203\u0020(three)\u0020calendar\u0020days,\u0020by\u0020written\u0020communication\u0020to\u0020Calora,\u0020the\u0020change\u0020shall\u0020be\u0020deemed\u0020accepted.\n" +
        "\n" +
        "The\u0020User\u0020is\u0020required\u0020to\u0020inform\u0020himself\u0020or\u0020herself\u0020of\u0020the\u0020Terms\u0020of\u0020Use\u0020in\u0020effect\u0020at\u0020the\u0020time\u0020of\u0020access\u0020to\u0020or\u0020use\u0020of\u0020the\u0020Software.\n" +
        "\n" +
        "Protection\u0020of\u0020data\n" +
        "\n" +
        "Before\u0020the\u0020Software\u0020may\u0020be\u0020used,\u0020the\u0020IP\u0020address\u0020of\u0020the\u0020Calora\u0020product\u0020is\u0020automatically\u0020acquired\u0020to\u0020permit\u0020communication\u0020between\u0020the\u0020server\u0020and\u0020product\u0020itself.\n" +
        "\n" +
        "Calora\u0020only\u0020acquires\u0020personal\u0020data\u0020when\u0020the\u0020User\u0020agrees\u0020to\u0020download\u0020and\u0020use\u0020the\u0020Software,\u0020thus\u0020showing\u0020interest\u0020in\u0020its\u0020content.\n" +
        "\n" +
        "The\u0020user\u0020is\u0020invited\u0020the\u0020visit\u0020the\u0020dedicated\u0020section\u0020of\u0020the\u0020website\u0020to\u0020view\u0020our\u0020privacy\u0020notice\u0020pursuant\u0020to\u0020EU\u0020Regulations\u0020no.\u0020679/2016\u0020and\u0020any\u0020and\u0020all\u0020relevant\u0020applicable\u0020legislation.\n" +
        "\n" +
        "Miscellaneous\u0020provisions\n" +
        "\n" +
        "The\u0020provisions\u0020of\u0020these\u0020Terms\u0020of\u0020Use\u0020will\u0020apply\u0020to\u0020and\u0020bind\u0020the\u0020legal\u0020successors,\u0020receivers,\u0020and\u0020legal\u0020representatives\u0020of\u0020the\u0020User\u0020and\u0020the\u0020authorized\u0020assignees.\n" +
        "\n" +
        "Except\u0020where\u0020otherwise\u0020provided,\u0020if\u0020any\u0020clause\u0020of\u0020these\u0020Terms\u0020of\u0020Use\u0020is\u0020legally\u0020null\u0020or\u0020void,\u0020the\u0020fact\u0020that\u0020such\u0020clause\u0020is\u0020null\u0020or\u0020void\u0020will\u0020not\u0020render\u0020the\u0020remaining\u0020clauses\u0020void,\n" +
        "\n" +
        "and\u0020all\u0020of\u0020the\u0020clauses\u0020not\u0020considered\u0020thus\u0020null\u0020or\u0020void\u0020will\u0020remain\u0020in\u0020effect.\u0020\u0020\u0020\u0020\u0020\u00205\n" +
        "\n" +
        "The\u0020validity\u0020and\u0020interpretation\u0020of\u0020these\u0020Terms\u0020of\u0020Use\u0020are\u0020subjected\u0020to\u0020the\u0020laws\u0020of\u0020Italy,\u0020and,\u0020if\u0020compliant\u0020with\u0020local\u0020Law,\u0020any\u0020dispute\u0020arising\u0020therefrom\u0020will\u0020be\u0020subjected\u0020to\u0020the\u0020exclusive\u0020jurisdiction\u0020of\u0020the\u0020Court\u0020of\u0020Milan.\n" +
        "\n" +
        "Contact\u0020information\n" +
        "\n" +
        "For\u0020additional\u0020information,\u0020or\u0020in\u0020the\u0020event\u0020of\u0020questions,\u0020Calora\u0020may\u0020be\u0020contacted\u0020at\u0020the\u0020email\u0020address\u0020info@calora.example.\n" +
        "\n";

    // Spanish text of the terms of use.
    public final static String SAes =
            "Condiciones de Uso\n" +
                    "\n" +
                    "Estos Términos y Condiciones (\"Condiciones de Uso\") constituyen un acuerdo legalmente vinculante entre el usuario (\"Usuario\") y Norvalia Calor S.p.A.,., empresa con sede social en Via Esempio n.1, Italia, Città Esempio (XX), (\"Norvalia\"), y pasarán a ser el acuerdo completo y vinculante entre el Usuario y Norvalia en cuanto el Usuario haga clic en el icono \"Acepto\".\n" +
                    "\n" +
                    "Estas Condiciones de Uso anulan y sustituyen las cláusulas, términos y condiciones que el Usuario haya podido manifestar anteriormente. En adelante, los derechos de las partes estarán sujetos únicamente a las cláusulas, términos y condiciones de las presentes Condiciones de Uso.\n" +
                    "\n" +
                    "El uso del software comporta que el Usuario acepta los términos y condiciones de las presentes Condiciones de Uso.\n" +
                    "\n" +
                    "Si el Usuario no acepta estas Condiciones de Uso, no podrá utilizar el software bajo ningún concepto.\n" +
                    "\n" +
                    "Rescisión por conveniencia\n" +
                    "\n" +
                    "Cualquiera de las partes puede anular su aceptación de estas Condiciones de Uso en cualquier momento previo aviso por escrito a la otra parte con una antelación de 30 días naturales. En caso de que una de las Partes anule su aceptación de estas Condiciones de Uso, el Usuario deberá dejar de utilizar el Software.\n" +
                    "\n" +
                    "Uso del Software\n" +
                    "\n" +
                    "Sin perjuicio de los términos y condiciones que indican estas Condiciones de Uso, Norvalia otorga al Usuario una licencia gratuita e indefinida para utilizar el Software en dispositivos que dispongan del sistema operativo adecuado, según indicación de Norvalia, para supervisar y controlar el dispositivo Norvalia del Usuario desde cualquier lugar del mundo (siempre que sea posible).\n" +
                    "\n" +
                    "Estas Condiciones de Uso no otorgan otros derechos que no sean los indicados hasta el momento en las\n" +
                    "\n" +
                    "presentes Condiciones de Uso.\n" +
                    "\n" +
                    "En especial, quedan explícitamente prohibidas la reventa, venta, alquiler, arrendamiento y exportación del Software en forma alguna si Norvalia no ha dado su consentimiento por escrito.\n" +
                    "\n" +
                    "Salvo en los casos en los que estas Condiciones de Uso lo autoricen expresamente, o salvo en el caso de que esté obligado por ley, el Usuario no puede copiar, reproducir, modificar, transmitir o distribuir el Software o parte del Software o facilitar a terceros la realización de dichas acciones.\n" +
                    "\n" +
                    "El Usuario se compromete a no divulgar información ilegal sobre el Software.\n" +
                    "\n" +
                    "Si en cualquier momento el Usuario descarga, instala y/o utiliza el Software como una aplicación de Apple, el Usuario se compromete a cumplir los términos y condiciones que Apple publique en aquel momento en la página http://www.apple.com/legal/terms y/o los términos y condiciones de terceros que sean aplicables en relación al uso del Software.\n" +
                    "\n" +
                    "Si en cualquier momento el Usuario descarga, instala y/o utiliza el Software como una aplicación de Google Play Store, el Usuario se compromete a cumplir los términos y condiciones que Google Play Store publique en aquel momento en la página www.google.com/mobile/android/market-tos.html y/o los términos y condiciones de terceros que sean aplicables en relación al uso del Software.\n" +
                    "\n" +
                    "De conformidad con las presentes Condiciones de Uso, el Usuario debe descargar, instalar y utilizar el Software a su cargo y en su dispositivo.\n" +
                    "\n" +
                    "A través de este Software, Norvalia puede enviar material publicitario en su propio nombre o en nombre de terceros.\n" +
                    "\n" +
                    "Cuentas de usuario\n" +
                    "\n" +
                    "Algunas de las funciones del Software requieren que el Usuario disponga de una cuenta de usuario.\n" +
                    "\n" +
                    "Norvalia considerará que todo Usuario que utilice el Software dispone de una cuenta de usuario.\n" +
                    "\n" +
                    "Norvalia no se responsabiliza de los daños provocados por el abuso o el uso indebido de las cuentas de usuario por parte de un tercero como consecuencia de una gestión indebida por parte del Usuario de su cuenta de usuario.\n" +
                    "\n" +
                    "Los nombres de usuario y las contraseñas son información importante que debe ser tratada como información estrictamente confidencial.\n" +
                    "\n" +
                    "Las contraseñas deben elegirse de manera confidencial.\n" +
                    "\n" +
                    "Se desaconseja utilizar nombres, fechas de nacimiento, números de teléfono y otros datos claramente relacionados con el usuario como contraseña.\n" +
                    "\n" +
                    "Salvo en los casos en los que sea legalmente obligatorio, no hay que revelar las contraseñas a terceros y el Usuario debe tomar las medidas pertinentes para impedir que averigüen su contraseña.\n" +
                    "\n" +
                    "Si un tercero averigua su contraseña, el usuario deberá aceptar las consecuencias.\n" +
                    "\n" +
                    "Las acciones que se lleven a cabo con el nombre de usuario y la contraseña del Usuario se atribuirán al Usuario, que deberá asumir las consecuencias y la responsabilidad de dichas acciones, incluidos los costes del servicio de internet.\n" +
                    "\n" +
                    "Copyright\n" +
                    "\n" +
                    "Norvalia es el titular de los derechos de propiedad intelectual asociados al Software y el Usuario acepta no tener derecho alguno sobre dichos derechos de propiedad intelectual, salvo en los casos previstos por las presentes Condiciones de Uso.\n" +
                    "\n" +
                    "Nombres/marcas comerciales\n" +
                    "\n" +
                    "Todos los nombres y marcas comerciales que muestre el Software (cuando los haya) y que sean propiedad de Norvalia, ahora y en el futuro, son y serán propiedad exclusiva de Norvalia o sus filiales o serán utilizados bajo licencia de Norvalia o sus filiales.\n" +
                    "\n" +
                    "El uso del Software por parte del Usuario no debe interpretarse, de manera explícita ni implícita, como la concesión de una licencia o un derecho a utilizar los nombres comerciales o las marcas comerciales que muestre el Software (cuando los haya).\n" +
                    "\n" +
                    "Exclusión de garantía\n" +
                    "\n" +
                    "Norvalia ha generado el contenido del Software (incluidas sus traducciones) en la medida de sus posibilidades.\n" +
                    "\n" +
                    "Con todo, el Software y su contenido han sido desarrollados a título meramente informativo y no representan una oferta vinculante por parte de Norvalia.\n" +
                    "\n" +
                    "Norvalia no garantiza que el Software no contiene errores.\n" +
                    "\n" +
                    "El Usuario recibe este Software y su contenido tal como se presentan, sin garantías, explícitas ni implícitas, lo que incluye, entre otros, la garantía de titularidad o no infracción de derechos de terceros, o garantías implícitas de comerciabilidad o adecuación a un determinado propósito.\n" +
                    "\n" +
                    "No se ofrece garantía alguna de que el Software, el contenido del Software o los productos y servicios que presenta sean completos, exactos y fiables.\n" +
                    "\n" +
                    "El Software tiene ciertas limitaciones intrínsecas como, por ejemplo, posibles defectos de diseño y errores de programación.\n" +
                    "\n" +
                    "El Usuario deberá asumir los riesgos asociados a la calidad y la aplicación del Software, y será responsabilidad exclusivamente del Usuario comprobar que el Software lleva a cabo las operaciones que necesita el Usuario antes de utilizarlo para cualquier propósito (que no sea la realización de pruebas).\n" +
                    "\n" +
                    "Limitación de responsabilidad\n" +
                    "\n" +
                    "Al utilizar el Software el Usuario acepta que dicho uso es por su cuenta y riesgo.\n" +
                    "\n" +
                    "El Usuario, como empleado, subcontratista, agente, representante, asesor, instalador, o cualquier otro concepto, acepta no presentar reclamación alguna, en ningún caso, contra Norvalia o sus filiales, en relación a pérdidas, daños, lesiones, gastos, suspensión del trabajo, pérdida de información comercial, suspensión de la actividad y errores o averías en los ordenadores que el Usuario u otras partes puedan sufrir por cualquier motivo, independientemente del origen de los mismos, en relación al uso del Software y el contenido del Software, aunque Norvalia conociera, o debiera conocer, dichas pérdidas potenciales.\n" +
                    "\n" +
                    "En la medida que lo permita la legislación vigente, Norvalia no tendrá responsabilidad alguna por daños, costes, gastos y/o pérdidas directos, indirectos, morales, financieros y/o punitivos que sean el resultado de utilizar, o de la incapacidad de utilizar, el Software y/o la interpretación de su contenido.\n" +
                    "\n" +
                    "Especialmente, no se podrá atribuir responsabilidad alguna a Norvalia si el servicio no está disponible porque el dispositivo móvil tiene un crédito negativo o insuficiente.\n" +
                    "\n" +
                    "Exención de responsabilidad\n" +
                    "\n" +
                    "El Usuario se compromete a eximir a Norvalia y sus filiales de las reclamaciones de indemnización por pérdidas, daños, lesiones, gastos, suspensión del trabajo, pérdidas de información comercial, suspensión de la actividad, o errores o averías de ordenadores que sufran el Usuario u otras partes en relación a\n" +
                    "\n" +
                    "acciones u omisiones por Norvalia o sus filiales, independientemente de si son debidas a negligencias, al\n" +
                    "\n" +
                    "uso del Software por parte del Usuario, a la incapacidad del Usuario por utilizar el Software o por cualquier\n" +
                    "\n" +
                    "otro motivo relacionado con el Software.\n" +
                    "\n" +
                    "Productos de terceros\n" +
                    "\n" +
                    "Norvalia puede permitir que los Usuarios vinculen el Software a uno o más productos o servicios de terceros sin que Norvalia tenga control alguno sobre dichos productos o servicios de terceros.\n" +
                    "\n" +
                    "El uso de productos o servicios de terceros por parte del Usuario se regirá por los términos y condiciones y por la política de privacidad de dicho tercero, sin perjuicio de que la responsabilidad de comprenderlos y aceptarlos, así como del uso de cada producto o servicio de terceros será exclusivamente del Usuario.\n" +
                    "\n" +
                    "Antes de conectar el Software a uno o más productos o servicios de terceros, el Usuario acepta llevar a cabo aquellos procedimientos que indique Norvalia; de lo contrario, no podrá utilizar los productos o servicios de terceros.\n" +
                    "\n" +
                    "Las decisiones sobre el uso de productos o servicios de terceros serán responsabilidad únicamente del Usuario, que puede decidir en cualquier momento habilitar o inhabilitar el producto, y que deberá aceptar las responsabilidades derivadas de su decisión.\n" +
                    "\n" +
                    "El Usuario acepta que, para utilizar productos o servicios de terceros, puede ser necesario compartir información y/o datos personales con terceros. En tal caso, el tercero se convertirá en responsable del tratamiento y los datos personales se procesarán de conformidad con la política de privacidad del tercero.\n" +
                    "\n" +
                    "Norvalia no acepta responsabilidad ni ofrece garantía alguna por la funcionalidad, la seguridad y el uso de productos o servicios de terceros. Así pues, no se puede presentar ninguna reclamación a Norvalia bajo ningún concepto a ese respecto. El Usuario deberá presentar las reclamaciones por productos o servicios de terceros directamente al tercero correspondiente.\n" +
                    "\n" +
                    "Cambios\n" +
                    "\n" +
                    "Norvalia se reserva el derecho de lanzar, cuando lo considere oportuno, y sin previo aviso, nuevas versiones del Software (que incluyan cambios en las prestaciones o en la interface) para sustituir versiones antiguas del Software o para actualizar el contenido del Software.\n" +
                    "\n" +
                    "Norvalia puede modificar las presentes Condiciones de Uso siempre que lo considere oportuno con un preaviso de 5 (cinco) días naturales.\n" +
                    "\n" +
                    "En tal caso, si el Usuario no retira su aceptación en un plazo de 3 (tres) días naturales mediante comunicación por escrito a Norvalia, se dará la modificación por aceptada.\n" +
                    "\n" +
                    "Es responsabilidad del Usuario informarse sobre las Condiciones de Uso vigentes en el momento de acceder o de utilizar el Software.\n" +
                    "\n" +
                    "Protección de datos\n" +
                    "\n" +
                    "Antes de utilizar el Software se guarda automáticamente la dirección IP del producto Norvalia para permitir la comunicación entre el servidor y el producto en sí.\n" +
                    "\n" +
                    "Norvalia solo guarda información personal cuando el Usuario acepta descargar y utilizar el Software, demostrando así interés por su contenido.\n" +
                    "\n" +
                    "Se invita al usuario a visitar la sección correspondiente de la web para leer nuestro aviso de privacidad de conformidad con el Reglamento UE 679/2016 y otra legislación aplicable al respecto.\n" +
                    "\n" +
                    "Varios\n" +
                    "\n" +
                    "Las cláusulas de estas Condiciones de Uso serán aplicables y vinculantes para los sucesores legales,\n" +
                    "\n" +
                    "beneficiarios y representantes legales del Usuario, así como para los cesionarios autorizados.\n" +
                    "\n" +
                    "Salvo que se prevea lo contrario, si alguna cláusula de estas Condiciones de Uso es nula o ineficaz, el hecho de que dicha cláusula sea nula o ineficaz no convierte en nulas o ineficaces las demás cláusulas, y las cláusulas que no sean nulas o ineficaces seguirán vigentes.\n" +
                    "\n" +
                    "La validez e interpretación de estas Condiciones de Uso se regirán por la legislación europea vigente, los litigios que puedan surgir se podrán presentar ante la Autoridad de Control competente en materia de protección de datos, cuando sea aplicable según lo dispuesto en el Reglamento General de Protección de Datos.\n" +
                    "\n" +
                    "Información de contacto\n" +
                    "\n" +
                    "Para más información, o en caso de dudas, se puede utilizar la siguiente dirección electrónica de Norvalia:  info@norvalia.example o privacidad@norvalia.example\n" +
                    "\n";


    // Italian terms of use
    public static final String SAit = "Termini di utilizzo\n" +
            "\n" +
            "I presenti Termini e Condizioni di Utilizzo (“Termini di utilizzo”) costituiscono un accordo legalmente vincolante tra l’utente (“Utente”) e Orvena Clima S.p.A., Società con sede legale in Italia, Città Esempio (XX), Via Esempio n.1, (“Orvena”), e rappresentano l’intero accordo tra l’Utente e Orvena nel momento in cui l’Utente clicca sulla icona “Accetto”.\n" +
            "\n" +
            "I presenti Termini di Utilizzo annullano e sostituiscono qualsiasi altra clausola, termine e condizione espressi dall’Utente, e i diritti delle parti sono, pertanto, regolati esclusivamente dalle clausole, termini e condizioni qui contemplate.\n" +
            "\n" +
            "Con l’utilizzo del software, l’Utente accetta di essere vincolato dai termini e dalle condizioni di cui ai presenti Termini di Utilizzo.\n" +
            "\n" +
            "Nel caso in cui l’Utente non dovesse accettare i presenti Termini di Utilizzo, non potrà in alcun modo utilizzare il software.\n" +
            "\n" +
            "Recesso\n" +
            "\n" +
            "Ciascuna parte ha il diritto di recedere dai Termini di Utilizzo in qualsiasi momento con un preavviso di almeno 30 giorni di calendario. In caso di recesso di una delle Parti, l'Utente deve interrompere l'utilizzo del Software.\n" +
            "\n" +
            "Utilizzo del Software\n" +
            "\n" +
            "Fatti salvi i termini e le condizioni espressi nei presenti Termini di Utilizzo, Orvena concede all’Utente una licenza gratuita permanente per l’utilizzo del Software su dispositivi con sistema operativo idoneo come indicato da Orvena, allo scopo di monitorare e controllare a distanza l’apparecchio Orvena dell’Utente in tutto il mondo (dove disponibile).\n" +
            "\n" +
            "I presenti Termini di Utilizzo non concedono diritti d’uso diversi da quelli indicati in precedenza.\n" +
            "\n" +
            "In particolare, si informa che sono espressamente proibite la ridistribuzione, la vendita, la locazione,\n" +
            "\n" +
            "il noleggio e l’esportazione del Software in qualsiasi forma in mancanza di un’autorizzazione scritta\n" +
            "\n" +
            "da parte di Orvena.\n" +
            "\n" +
            "Eccetto laddove esplicitamente autorizzato ai sensi dei presenti Termini di Utilizzo, l’Utente non potrà copiare, riprodurre, modificare, trasmettere o distribuire il Software o parte dello stesso o agevolare l’esecuzione di tali azioni da parte di terzi, salvo quanto previsto da disposizioni inderogabili di legge.\n" +
            "\n" +
            "L’Utente accetta di non fornire informazioni illegali sul Software.\n" +
            "\n" +
            "Nel caso in cui il Software venga scaricato, installato e/o utilizzato dall’Utente come applicazione di Apple, in qualsiasi momento, l’Utente accetta di rispettare i termini e le condizioni     di     Apple     applicabili     in     quel     momento     e     reperibili     alla     pagina http://www.apple.com/legal/terms e/o eventuali termini e condizioni di terzi applicabili in relazione all’utilizzo del Software\n" +
            "\n" +
            "Nel caso in cui il Software venga scaricato, installato e/o utilizzato dall’Utente come applicazione di Google Play Store, in qualsiasi momento, l’Utente accetta di rispettare i termini e le condizioni di Google Play Store applicabili in quel momento e reperibili alla pagina http://www.google.com/mobile/android/market-tos.html e/o eventuali termini e condizioni di terzi applicabili in relazione all’utilizzo del Software.\n" +
            "\n" +
            "Il Software deve essere scaricato, installato e utilizzato dall’Utente a proprie spese sul dispositivo dell’Utente in conformità con i presenti Termini di Utilizzo.\n" +
            "\n" +
            "Attraverso questo Software, Orvena potrebbe diffondere materiale pubblicitario a proprio nome o a nome di terzi.\n" +
            "\n" +
            "Registrazione dell’account\n" +
            "\n" +
            "Alcune funzioni del presente Software potrebbero richiedere all’Utente la registrazione di un account.\n" +
            "\n" +
            "Qualsiasi utilizzo del Software verrà considerato da Orvena come utilizzo da parte di un Utente che abbia effettuato tale registrazione.\n" +
            "\n" +
            "Orvena declina qualsiasi responsabilità per eventuali danni risultanti da abuso o uso scorretto di account registrati da parte di terzi, in seguito ad una gestione inappropriata da parte dell’Utente del proprio account registrato.\n" +
            "\n" +
            "La username e la password costituiscono un’informazione importante da considerare come strettamente confidenziale.\n" +
            "\n" +
            "La password deve essere impostata seguendo un criterio di confidenzialità.\n" +
            "\n" +
            "Si suggerisce di evitare di utilizzare come password il nome, la data di nascita, il numero di telefono e qualsiasi altra informazione chiaramente collegata all’Utente.\n" +
            "\n" +
            "Fatta eccezione per quanto previsto dalla legge, la password non dovrebbe essere fornita a nessuno e l’Utente deve prendere tutte le necessarie precauzioni al fine di evitare che la password venga sottratta.\n" +
            "\n" +
            "L’Utente si prende carico delle conseguenze in caso di sottrazione della password.\n" +
            "\n" +
            "Qualsiasi azione effettuata utilizzando la username e la password dell’Utente verrà ricollegata all’Utente stesso il quale si assumerà tutte le conseguenze e le responsabilità, compreso il pagamento dei costi del servizio internet.\n" +
            "\n" +
            "Copyright\n" +
            "\n" +
            "Orvena è licenziataria di tutti i diritti di proprietà intellettuale relativi al Software e l’Utente accetta di non acquisire, al di fuori di quanto esplicitamente previsto nei presenti Termini di Utilizzo, alcuna titolarità rispetto a tali diritti di proprietà intellettuale.\n" +
            "\n" +
            "Denominazioni commerciali/Marchi\n" +
            "\n" +
            "Tutte le Denominazioni commerciali e i Marchi visualizzati attraverso il Software (se presenti) appartengono ad Orvena, ora e in futuro, sono/saranno di proprietà esclusiva di, o concessi in licenza ad Orvena o alle sue consociate.\n" +
            "\n" +
            "L’utilizzo del Software da parte dell’Utente non deve essere interpretato, espressamente o\n" +
            "\n" +
            "implicitamente, come concessione di alcuna licenza o diritto di utilizzo delle Denominazioni\n" +
            "\n" +
            "commerciali o dei Marchi visualizzati attraverso il Software (se presenti).\n" +
            "\n" +
            "Esclusione di garanzia\n" +
            "\n" +
            "Orvena ha elaborato il contenuto del presente Software (incluse le relative traduzioni) al meglio delle proprie conoscenze attuali.\n" +
            "\n" +
            "Tuttavia, il Software ed i suoi contenuti sono stati sviluppati esclusivamente a scopo informativo e non rappresentano un'offerta vincolante da parte di Orvena.\n" +
            "\n" +
            "Orvena non garantisce che il Software sarà esente da errori.\n" +
            "\n" +
            "Il presente Software e il relativo contenuto, viene fornito “NELLO STATO IN CUI SI TROVA”, senza alcuna garanzia espressa o implicita, ivi comprese, a mero titolo esemplificativo, la garanzia di titolarità o non violazione dei diritti di terzi o garanzie implicite di commerciabilità o idoneità ad uno scopo specifico.\n" +
            "\n" +
            "Non si rilascia alcuna garanzia in merito alla completezza, disponibilità, accuratezza, affidabilità del Software, al relativo contenuto o ai prodotti e servizi in esso presentati.\n" +
            "\n" +
            "Il presente Software presenta limitazioni intrinseche, ivi compresi, a mero titolo esemplificativo, possibili difetti di progettazione e bug di programmazione.\n" +
            "\n" +
            "Il rischio relativo alla qualità e alle prestazioni del Software è interamente a carico dell’Utente e sarà responsabilità esclusiva di quest’ultimo sincerarsi che esso esegua le operazioni richieste dall’Utente prima di utilizzare il Software per qualsiasi scopo (diverso dall’effettuazione di un test).\n" +
            "\n" +
            "Limitazione di responsabilità\n" +
            "\n" +
            "Con l’utilizzo del Software, l’Utente accetta che tale uso sia a proprio rischio esclusivo.\n" +
            "\n" +
            "L’Utente accetta di non avanzare, in alcuna circostanza, rivendicazioni nei confronti di Orvena o di società consociate, in quanto dipendente, sub-contraente, agente, rappresentante, consulente, installatore o altro, in relazione a perdite, danni, lesioni, spese, interruzione del lavoro, perdita di informazioni commerciali, interruzione dell’attività, guasto o malfunzionamento del PC, che l’Utente o altre parti possano subire per qualsiasi causa, in qualunque modo essi si producano in relazione all’utilizzo del Software e dei relativi contenuti, anche laddove Orvena fosse a conoscenza o dovesse essere stata a conoscenza di tale perdita potenziale.\n" +
            "\n" +
            "Nella misura massima consentita dalla legge applicabile, Orvena non potrà essere ritenuta responsabile per danni diretti, indiretti, morali, patrimoniali, incidentali, puntivi e/o consequenziali, costi, spese e/o perdite derivanti dall’utilizzo o dalla incapacità di utilizzo del Software e/o dall’interpretazione del suo contenuto.\n" +
            "\n" +
            "In particolare, Orvena non potrà essere ritenuta responsabile qualora il servizio non sia disponibile perché il dispositivo mobile ha credito negativo o insufficiente.\n" +
            "\n" +
            "Manleva\n" +
            "\n" +
            "L’Utente si impegna a manlevare e a tenere indenne Orvena e le sue Società consociate da qualsiasi richiesta di risarcimento a seguito di perdite, danni, lesioni, spese, interruzione del lavoro, perdita di informazioni commerciali, interruzione dell’attività, guasto o malfunzionamento del PC subiti dall’Utente o da altre parti, per azioni od omissioni di Orvena o delle sue Società consociate, indipendentemente dal fatto che siano attribuibili a un comportamento negligente, causato dall'uso del Software da parte dell'Utente, dall'incapacità dell'Utente di utilizzare il Software o da qualsiasi altra causa altrimenti correlata al Software.\n" +
            "\n" +
            "Prodotti di terzi\n" +
            "\n" +
            "Orvena può fornire agli Utenti la possibilità di collegare il Software a uno o più prodotti/servizi di terzi senza che Orvena abbia alcun controllo su tali prodotti/servizi di terzi.\n" +
            "\n" +
            "L’utilizzo di prodotti/servizi di terzi da parte dell’Utente è disciplinato dai Termini e Condizioni di Utilizzo e dall’informativa privacy di tali terzi, fermo restando che ogni responsabilità per la loro comprensione e accettazione, nonché per l’uso di ciascun prodotto/servizio, è esclusivamente a\n" +
            "\n" +
            "carico dell’Utente.\n" +
            "\n" +
            "Prima di collegare il Software ad uno o più prodotti/servizi di terzi, l’Utente accetta di eseguire qualsiasi procedura richiesta da Orvena; in caso contrario, non sarà possibile utilizzare il prodotto/servizio di terzi.\n" +
            "\n" +
            "Qualsiasi decisione relativa all'utilizzo di prodotti/servizi di terzi sarà interamente a carico dell'Utente, che potrà decidere in qualsiasi momento di abilitare e disabilitare il prodotto, assumendosi ogni responsabilità.\n" +
            "\n" +
            "L'Utente accetta che, al fine di utilizzare prodotti/servizi di terzi, potrebbe essere necessario condividere informazioni personali e/o dati con i terzi. In questo caso, il terzo diventerà Titolare del trattamento e i dati personali saranno trattati in conformità all'informativa privacy del terzo. Orvena non si assume alcuna responsabilità né offre alcuna garanzia in relazione a prodotti/servizi di terzi rispetto alla loro funzionalità, sicurezza e utilizzo: pertanto non potrà essere avanzata alcuna pretesa nei confronti di Orvena per alcun motivo e qualsiasi pretesa relativa ai prodotti/servizi di terzi dovrà essere avanzata dall’Utente direttamente nei confronti del terzo.\n" +
            "\n" +
            "Modifiche\n" +
            "\n" +
            "Orvena si riserva il diritto di rilasciare, di volta in volta, a propria discrezione e senza preavviso, nuove versioni del Software (incluse modifiche di funzionalità o interfaccia) al fine di sostituire le versioni del Software precedentemente rilasciate o di aggiornare il contenuto del Software. Orvena si riserva il diritto di modificare di volta in volta i presenti Termini di Utilizzo, a propria discrezione e con un preavviso di almeno 5 (cinque) giorni di calendario.\n" +
            "\n" +
            "In tal caso, se l’Utente non recede entro 3 (tre) giorni di calendario, tramite comunicazione scritta indirizzata ad Orvena, la modifica verrà considerata accettata.\n" +
            "\n" +
            "L’Utente è tenuto a informarsi sui Termini di Utilizzo in vigore al momento dell’accesso e dell’utilizzo del presente Software.\n" +
            "\n" +
            "Protezione dei dati\n" +
            "\n" +
            "Prima che il Software possa essere utilizzato, l'indirizzo IP del prodotto Orvena viene acquisito automaticamente per abilitare la comunicazione tra il server e il prodotto stesso.\n" +
            "\n" +
            "Orvena acquisisce unicamente i dati personali nel momento in cui l’Utente accetta di scaricare e utilizzare il Software, dimostrando un interesse verso il relativo contenuto.\n" +
            "\n" +
            "Si invita l'utente a visitare l'apposita sezione del sito web per visionare la nostra informativa sulla privacy ai sensi del Regolamento UE n. 679/2016 e ogni altra normativa applicabile in materia.\n" +
            "\n" +
            "Disposizioni Varie\n" +
            "\n" +
            "Le disposizioni dei presenti Termini di Utilizzo si applicano e vincolano i successori legali, i curatori e i rappresentanti legali dell’Utenti e i cessionari autorizzati.\n" +
            "\n" +
            "Salvo laddove diversamente previsto, nel caso in cui una qualunque clausola dei presenti Termini di Utilizzo fosse giudicata nulla o inefficace, la nullità o l’inefficacia di tale clausola non pregiudicherà la validità delle restanti clausole, e tutte le clausole non interessate da tale nullità o inefficacia resteranno in vigore.\n" +
            "\n" +
            "La validità e l’interpretazione dei presenti Termini di Utilizzo è disciplinata dalla legge italiana, e, ove possibile in conformità alla normativa locale, qualsiasi controversia da essi derivante, dovrà essere regolata in maniera esclusiva dal Tribunale di Milano.\n" +
            "\n" +
            "Informazioni di contatto\n" +
            "\n" +
            "Per ulteriori informazioni o in caso di domande, è possibile contattare Orvena al seguente indirizzo e-mail: Info.Connectivity@orvena.example\n" +
            "\n";



    // Terms of use, Portuguese.
    public static final String SApt = "Condições de Utilização\n" +
            "\n" +
            "Os presentes termos e condições (doravante referidos como “as Condições de Utilização”) constituem um acordo legalmente vinculante entre o utilizador (doravante referido como “o Utilizador”) e a Termora Group S.p.A. , empresa com sede social em Via Esempio n.1, Italia, Cittanova (XX), (doravante referida como “a Termora”), e passarão a ser o acordo completo e vinculante entre o Utilizador e a Termora a partir do momento em que o Utilizador clicar no ícone “Aceito”.\n" +
            "\n" +
            "As presentes Condições de Utilização anulam e substituem quaisquer cláusulas, termos e condições que o Utilizador tenha eventualmente aceite anteriormente. Doravante, os direitos das partes estarão sujeitos unicamente às cláusulas, termos e condições das presentes Condições de Utilização.\n" +
            "\n" +
            "A utilização do software implica que o Utilizador aceita os termos e condições estabelecidos nas presentes Condições de Utilização.\n" +
            "\n" +
            "Se o Utilizador não aceitar as presentes Condições de Utilização, não poderá efetuar qualquer utilização do software.\n" +
            "\n" +
            "Rescisão por conveniência\n" +
            "\n" +
            "Qualquer das partes pode anular a sua aceitação das presentes Condições de\n" +
            "\n" +
            "Utilização em qualquer momento mediante aviso por escrito transmitido à outra\n" +
            "\n" +
            "parte com uma antecedência de 30 dias de calendário. Se qualquer das partes anular a\n" +
            "\n" +
            "sua aceitação das presentes Condições de Utilização, o Utilizador terá de deixar de\n" +
            "\n" +
            "utilizar  o Software.\n" +
            "\n" +
            "Utilização do Software\n" +
            "\n" +
            "Sem prejuízo dos termos e condições estabelecidos nas presentes Condições de Utilização, a Termora confere ao Utilizador uma licença gratuita e indefinida para utilizar o Software em dispositivos que disponham do sistema operativo adequado, conforme indicação da Termora, para supervisionar e controlar o dispositivo Termora do Utilizador a partir de qualquer lugar do mundo (sempre que for possível).\n" +
            "\n" +
            "As presentes Condições de Utilização não conferem outros direitos além dos acima indicados.\n" +
            "\n" +
            "De forma especial, ficam explicitamente proibidas a redistribuição, venda, aluguer, arrendamento e exportação do Software de qualquer forma, se a Termora não tiver dado o seu consentimento por escrito.\n" +
            "\n" +
            "Exceto nos casos expressamente autorizados pelas presentes Condições de Utilização, ou nos casos em que seja obrigatório por lei, o Utilizador não pode copiar, reproduzir, modificar, transmitir ou distribuir o Software ou parte do Software, ou facilitar a realização dessas ações por terceiros.\n" +
            "\n" +
            "O Utilizador compromete-se a não divulgar informação ilegal sobre o Software.\n" +
            "\n" +
            "Se em qualquer momento descarregar, instalar e/ou utilizar o Software como uma aplicação da Apple, o Utilizador compromete-se a cumprir os termos e condições que a Apple publicar nesse momento na página http://www.apple.com/legal/terms e/ou os termos e condições de terceiros que sejam aplicáveis em relação à utilização do Software.\n" +
            "\n" +
            "Se em qualquer momento descarregar, instalar e/ou utilizar o Software como uma aplicação da Google Play Store, o Utilizador compromete-se a cumprir os termos e\n" +
            "\n" +
            "condições que a Google Play Store publicar nesse momento na página www.google.com/mobile/android/market-tos.html e/ou os termos e condições de terceiros que sejam aplicáveis em relação à utilização do Software.\n" +
            "\n" +
            "Conforme as presentes Condições de Utilização, o Utilizador tem de descarregar, instalar e utilizar o Software no seu dispositivo por sua própria conta.\n" +
            "\n" +
            "Através deste Software, a Termora pode enviar material publicitário em seu próprio nome ou em nome de terceiros.\n" +
            "\n" +
            "Contas de utilizador\n" +
            "\n" +
            "Algumas das funções do Software podem requerer que o Utilizador disponha de uma conta de utilizador.\n" +
            "\n" +
            "A Termora considerará que qualquer Utilizador que utilize o Software dispõe de uma\n" +
            "\n" +
            "conta de utilizador.\n" +
            "\n" +
            "A Termora não se responsabilizará pelos danos provocados pela utilização indevida ou abusiva das contas de utilizador por terceiros como consequência de uma gestão indevida pelo Utilizador.\n" +
            "\n" +
            "Os nomes de utilizador e as palavras-passe são informação importante que tem de ser tratada como estritamente confidencial.\n" +
            "\n" +
            "As palavras-passe têm de ser escolhidas de forma confidencial.\n" +
            "\n" +
            "É desaconselhável utilizar nomes, datas de nascimento, números de telefone e outros dados claramente relacionados com o Utilizador como palavra-passe.\n" +
            "\n" +
            "Exceto nos casos em que for legalmente obrigatório, não é necessário revelar as palavras-passe a terceiros e o Utilizador tem de tomar as medidas pertinentes para impedir que quaisquer terceiros descubram a sua palavra-passe.\n" +
            "\n" +
            "Se um terceiro descobrir a sua palavra-passe, o Utilizador terá de aceitar as consequências.\n" +
            "\n" +
            "As ações que forem realizadas com o nome de utilizador e a palavra-passe do Utilizador serão atribuídas ao Utilizador, que terá de assumir as consequências e a responsabilidade por essas ações, incluindo os custos do serviço de internet.\n" +
            "\n" +
            "Copyright\n" +
            "\n" +
            "A Termora é a proprietária de todos os direitos de propriedade intelectual associados ao Software. O Utilizador reconhece expressamente não ter qualquer direito sobre esses direitos de propriedade intelectual, exceto nos casos estabelecidos nas presentes Condições de Utilização.\n" +
            "\n" +
            "Nomes/marcas comerciais\n" +
            "\n" +
            "Todos os nomes e marcas comerciais eventualmente apresentados pelo Software propriedade da Termora, agora e no futuro, são e serão propriedade exclusiva da Termora ou das suas filiais, ou são utilizados sob licença pela Termora ou pelas suas filiais.\n" +
            "\n" +
            "A utilização do Software pelo Utilizador não pode ser interpretada, de forma explícita ou implícita, como a concessão de uma licença ou de um direito a utilizar os nomes comerciais ou as marcas comerciais que eventualmente apresentar o Software.\n" +
            "\n" +
            "Exclusão de garantia\n" +
            "\n" +
            "A Termora gerou o conteúdo do Software (incluindo as suas traduções) envidando os seus melhores esforços.\n" +
            "\n" +
            "Contudo, o Software e o seu conteúdo foram desenvolvidos a título meramente informativo e não representam uma oferta vinculante pela Termora.\n" +
            "\n" +
            "A Termora não garante que o Software não contenha erros.\n" +
            "\n" +
            "O Utilizador recebe este Software e o seu conteúdo tal como são apresentados, sem garantias, explícitas ou implícitas, o que inclui, entre outras, a garantia de titularidade ou não infração de direitos de terceiros, ou garantias implícitas de comerciabilidade ou de adequação a um determinado propósito.\n" +
            "\n" +
            "Não se oferece qualquer garantia de que o Software, o conteúdo do Software ou os produtos e serviços que apresenta sejam completos, exatos e fiáveis.\n" +
            "\n" +
            "O Software tem determinadas limitações intrínsecas como, por exemplo, possíveis defeitos de design e erros de programação.\n" +
            "\n" +
            "O Utilizador terá de assumir os riscos associados à qualidade e à aplicação do Software, e será da sua exclusiva responsabilidade comprovar que o Software executa as operações que o Utilizador necessita antes de o utilizar para qualquer propósito (diferente da realização de provas).\n" +
            "\n" +
            "Limitação de responsabilidade\n" +
            "\n" +
            "Ao utilizar o Software, o Utilizador aceita que a referida utilização é realizada por sua própria conta e risco.\n" +
            "\n" +
            "O Utilizador compromete-se a não apresentar qualquer reclamação, sob nenhum pretexto, contra a Termora ou as suas filiais, como empregado, subempreiteiro, agente, representante, assessor, instalador, ou qualquer outro conceito, relativa a perdas, danos, lesões, despesas, suspensão do trabalho, perda de informação comercial, suspensão da atividade, e erros ou avarias dos computadores que o Utilizador ou outras partes possam sofrer por qualquer motivo relacionado com a utilização e o conteúdo do Software, independentemente da sua origem, mesmo que a Termora conhecesse, ou devesse conhecer, a possibilidade dessas perdas.\n" +
            "\n" +
            "Na medida em que for permitido pela legislação em vigor, a Termora não terá qualquer responsabilidade por danos, custos, despesas e/ou perdas, diretos, indiretos, morais, financeiros e/ou punitivos, que forem resultado da utilização, ou da incapacidade de utilização, do Software, e/ou da interpretação do seu conteúdo.\n" +
            "\n" +
            "Especialmente, não se poderá atribuir qualquer responsabilidade à Termora se o serviço não estiver disponível porque o dispositivo telemóvel tem um crédito negativo ou insuficiente.\n" +
            "\n" +
            "Isenção de responsabilidade\n" +
            "\n" +
            "O Utilizador compromete-se a eximir a Termora e as suas filiais das reclamações de indemnização por perdas, danos, lesões, despesas, suspensão do trabalho, perdas de informação comercial, suspensão da atividade, e erros ou avarias dos computadores que o Utilizador ou outras partes sofram como consequência de ações ou omissões da Termora ou das suas filiais, independentemente de se estas são devidas a negligências, à utilização do Software pelo Utilizador, à incapacidade do Utilizador de utilizar o 4 Software ou a qualquer outro motivo relacionado com o Software.\n" +
            "\n" +
            "Produtos de terceiros\n" +
            "\n" +
            "A Termora pode permitir que os Utilizadores vinculem o Software a um ou mais produtos ou serviços de terceiros, sem que a Termora tenha qualquer controlo sobre esses produtos ou serviços de terceiros.\n" +
            "\n" +
            "A utilização de produtos ou serviços de terceiros pelo Utilizador será regulada pelos termos e condições e pelas políticas de privacidade desses terceiros, sem prejuízo de que a responsabilidade pela sua compreensão e aceitação, bem como pela utilização de cada produto ou serviço de terceiros, seja exclusivamente do Utilizador.\n" +
            "\n" +
            "Antes de ligar o Software a um ou mais produtos ou serviços de terceiros, o Utilizador aceita realizar os procedimentos que a Termora indicar. Caso contrário, não poderá utilizar os produtos ou serviços de terceiros.\n" +
            "\n" +
            "As decisões sobre a utilização de produtos ou serviços de terceiros serão da exclusiva responsabilidade do Utilizador, que pode decidir em qualquer momento habilitar ou inabilitar o produto, e que terá de aceitar as responsabilidades derivadas dessa decisão.\n" +
            "\n" +
            "O Utilizador aceita que, para utilizar produtos ou serviços de terceiros, pode ser necessário partilhar informação e/ou dados pessoais com terceiros. Nesse caso, o terceiro converter-se-á em responsável pelo tratamento e os dados pessoais serão processados em conformidade com a política de privacidade do terceiro.\n" +
            "\n" +
            "A Termora não aceita qualquer responsabilidade nem oferece qualquer garantia relativa à funcionalidade, à segurança e à utilização de produtos ou serviços de terceiros. Assim, não poderá ser apresentada nenhuma reclamação à Termora, sob nenhum pretexto, relativa a este tema. O Utilizador terá de apresentar as reclamações por produtos ou serviços de terceiros diretamente ao terceiro correspondente.\n" +
            "\n" +
            "Modificações\n" +
            "\n" +
            "A Termora reserva-se o direito de lançar, quando considerar oportuno, e sem aviso prévio, novas versões do Software (que incluam alterações nas prestações ou na interface) para substituir versões antigas do Software ou para atualizar o seu conteúdo.\n" +
            "\n" +
            "A Termora pode modificar as presentes Condições de Utilização sempre que considerar oportuno, com um aviso prévio de 5 (cinco) dias de calendário.\n" +
            "\n" +
            "Nesse caso, se o Utilizador não retirar a sua aceitação no prazo de 3 (três) dias de\n" +
            "\n" +
            "calendário mediante comunicação por escrito à Termora, a modificação será considerada aceite.\n" +
            "\n" +
            "É responsabilidade do Utilizador informar-se sobre as Condições de Utilização em\n" +
            "\n" +
            "vigor no momento de aceder ou de utilizar o Software.\n" +
            "\n" +
            "Proteção de dados\n" +
            "\n" +
            "Antes de utilizar o Software o endereço IP do produto Termora é guardado automaticamente para permitir a comunicação entre o servidor e o produto.\n" +
            "\n" +
            "A Termora só guarda informação pessoal quando o Utilizador aceita descarregar e utilizar o Software, demonstrando assim interesse pelo seu conteúdo.\n" +
            "\n" +
            "O Utilizador é convidado a visitar a secção correspondente do sítio na Internet para ler o nosso aviso de privacidade conforme o Regulamento UE 2016/679 e outra legislação aplicável.\n" +
            "\n" +
            "Diversos\n" +
            "\n" +
            "As cláusulas das presentes Condições de Utilização serão aplicáveis e vinculantes para os sucessores legais, beneficiários e representantes legais do Utilizador, bem como para os cessionários autorizados.\n" +
            "\n" +
            "Exceto disposição expressa em contrário, se qualquer das cláusulas das presentes Condições de Utilização for considerada nula ou ineficaz, essa consideração não converte em nulas ou ineficazes as restantes cláusulas, e as cláusulas que não tiverem sido consideradas nulas ou ineficazes continuarão em vigor.\n" +
            "\n" +
            "A validade e interpretação das presentes Condições de Utilização serão reguladas pela legislação Europeia e, sempre que a legislação local em vigor não estabelecer expressamente o contrário, os litígios que eventualmente delas surgirem, poderá enviar uma reclamação à Autoridade de Controlo competente em matéria de proteção de dados, quando aplicável, conforme ao estabelecido no Regulamento Geral de Proteção de Dados.\n" +
            "\n" +
            "Informação de contacto\n" +
            "\n" +
            "Se necessitar de mais informações, ou se tiver quaisquer dúvidas, pode dirigir uma mensagem  para  o  seguinte  endereço  de  correio  eletrónico  da  Termora:\n" +
            "\n" +
            "Info.Connectivity@termora.example o proteccion.datos@termora.example\n" +
            "\n";
}
